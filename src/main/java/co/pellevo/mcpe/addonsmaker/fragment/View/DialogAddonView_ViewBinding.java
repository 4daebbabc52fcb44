/*
 * Connects a DialogAddonView to its widgets. The constructor finds four required children of the
 * source view by id and stores them in the target's public fields, and unbind clears those fields
 * again. Each instance can be unbound only once.
 */
package co.pellevo.mcpe.addonsmaker.fragment.View;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.pellevo.mcpe.addonsmaker.R;

public class DialogAddonView_ViewBinding implements Unbinder {
  private DialogAddonView target;

  @UiThread
  public DialogAddonView_ViewBinding(DialogAddonView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type. A layout
    // without one of these widgets therefore fails here rather than at first use.
    target.lvAddOn = Utils.findRequiredViewAsType(source, R.id.lvAddon, "field 'lvAddOn'", ListView.class);
    target.btnSelectAll = Utils.findRequiredViewAsType(source, R.id.btnSelectAll, "field 'btnSelectAll'", Button.class);
    target.btnRemove = Utils.findRequiredViewAsType(source, R.id.btnRemove, "field 'btnRemove'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogAddonView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call hit the check above and throw.
    this.target = null;

    target.lvAddOn = null;
    target.btnSelectAll = null;
    target.btnRemove = null;
    target.btnCancel = null;
  }
}
