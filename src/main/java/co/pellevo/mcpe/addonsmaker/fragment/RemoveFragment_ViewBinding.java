/*
 * Copies three required views of a RemoveFragment out of an inflated layout into its fields when
 * constructed, and sets those fields back to null on unbind. The binding holds the fragment until
 * unbind, which can succeed only once.
 */
package co.pellevo.mcpe.addonsmaker.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.pellevo.mcpe.addonsmaker.R;

public class RemoveFragment_ViewBinding implements Unbinder {
  private RemoveFragment target;

  @UiThread
  public RemoveFragment_ViewBinding(RemoveFragment target, View source) {
    this.target = target;

    target.lvWorld = Utils.findRequiredViewAsType(source, R.id.lvWorld, "field 'lvWorld'", ListView.class);
    target.btnRefresh = Utils.findRequiredViewAsType(source, R.id.btnRefresh, "field 'btnRefresh'", Button.class);
    target.btnCreate = Utils.findRequiredViewAsType(source, R.id.btnCreate, "field 'btnCreate'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoveFragment target = this.target;
    // A second unbind finds target already cleared and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvWorld = null;
    target.btnRefresh = null;
    target.btnCreate = null;
  }
}
