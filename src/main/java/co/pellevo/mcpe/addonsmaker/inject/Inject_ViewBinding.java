/*
 * Hooks the swChoose switch of a source view to Inject.onCheckedChanged. The constructor installs
 * a check-change listener that casts the CompoundButton to Switch and calls the target. unbind
 * removes that listener and drops both references, and it can run only once.
 */
package co.pellevo.mcpe.addonsmaker.inject;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.pellevo.mcpe.addonsmaker.R;

public class Inject_ViewBinding implements Unbinder {
  private Inject target;

  private View swChooseView;

  @UiThread
  public Inject_ViewBinding(final Inject target, View source) {
    this.target = target;

    View view;
    // The message names the handler method because this switch is only used for its listener and
    // is not stored in any Inject field.
    view = Utils.findRequiredView(source, R.id.swChoose, "method 'onCheckedChanged'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // castParam turns the CompoundButton into the Switch that onCheckedChanged expects. The
        // boolean state is not passed on, because the handler reads isChecked itself.
        target.onCheckedChanged(Utils.castParam(p0, "onCheckedChanged", 0, "onCheckedChanged", 0, Switch.class));
      }
    });
    // The view is kept so unbind can detach the listener later.
    swChooseView = view;
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Detaching the listener below stops further toggles from calling into the released Inject.
    target = null;

    ((CompoundButton) swChooseView).setOnCheckedChangeListener(null);
    swChooseView = null;
  }
}
