/*
 * Fills the five widget fields of an ItemsFragmentView from a source view and later clears them.
 * The constructor sets every field or throws. unbind reverses that once and refuses a second call.
 */
package co.pellevo.mcpe.addonsmaker.fragment.View;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.pellevo.mcpe.addonsmaker.R;

public class ItemsFragmentView_ViewBinding implements Unbinder {
  private ItemsFragmentView target;

  @UiThread
  public ItemsFragmentView_ViewBinding(ItemsFragmentView target, View source) {
    this.target = target;

    // Each lookup throws on a missing id or a wrong widget type, so all five fields are set or
    // construction fails.
    target.spItems = Utils.findRequiredViewAsType(source, R.id.spItems, "field 'spItems'", Spinner.class);
    target.spCategory = Utils.findRequiredViewAsType(source, R.id.spCategory, "field 'spCategory'", Spinner.class);
    target.lnCategory = Utils.findRequiredViewAsType(source, R.id.lnCategory, "field 'lnCategory'", LinearLayout.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
    target.lvItems = Utils.findRequiredViewAsType(source, R.id.lvItems, "field 'lvItems'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemsFragmentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first lets the check above reject any later unbind.
    this.target = null;

    // Dropping the widget references lets the views be released while the ItemsFragmentView object
    // lives on.
    target.spItems = null;
    target.spCategory = null;
    target.lnCategory = null;
    target.btnOk = null;
    target.lvItems = null;
  }
}
