package co.pellevo.mcpe.addonsmaker.inject;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.pellevo.mcpe.addonsmaker.R;

/**
 * Assigns the single swChoose switch of a LayoutMeleeAttack from a source view and clears it on
 * unbind. Construction throws if the switch is missing or is not a Switch.
 */
public class LayoutMeleeAttack_ViewBinding implements Unbinder {
  private LayoutMeleeAttack target;

  @UiThread
  public LayoutMeleeAttack_ViewBinding(LayoutMeleeAttack target, View source) {
    this.target = target;

    target.swChoose = Utils.findRequiredViewAsType(source, R.id.swChoose, "field 'swChoose'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LayoutMeleeAttack target = this.target;
    // A second unbind finds target null and throws, because the line below clears it on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swChoose = null;
  }
}
