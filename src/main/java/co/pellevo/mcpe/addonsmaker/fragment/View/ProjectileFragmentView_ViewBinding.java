/*
 * Assigns the spinner, button and list of a ProjectileFragmentView from a source view, and unbind
 * clears them. The constructor sets all three or throws, and unbind runs only once per instance.
 */
package co.pellevo.mcpe.addonsmaker.fragment.View;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.pellevo.mcpe.addonsmaker.R;

public class ProjectileFragmentView_ViewBinding implements Unbinder {
  private ProjectileFragmentView target;

  @UiThread
  public ProjectileFragmentView_ViewBinding(ProjectileFragmentView target, View source) {
    this.target = target;

    // This replaces whatever spItems held from its own field initializer.
    target.spItems = Utils.findRequiredViewAsType(source, R.id.spItems, "field 'spItems'", Spinner.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
    target.lvEntity = Utils.findRequiredViewAsType(source, R.id.lvEntity, "field 'lvEntity'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectileFragmentView target = this.target;
    // Setting target to null here makes any repeat unbind fail the check above instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spItems = null;
    target.btnOk = null;
    target.lvEntity = null;
  }
}
