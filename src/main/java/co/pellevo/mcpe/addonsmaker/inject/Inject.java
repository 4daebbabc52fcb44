/*
 * Shows or hides one or two views as the swChoose switch is toggled. inject binds this object to a
 * layout through ButterKnife, which routes the switch's check changes to onCheckedChanged. setView
 * must be called before the first toggle, because firstView is used without a null check.
 */
package co.pellevo.mcpe.addonsmaker.inject;

import android.content.Context;
import android.view.View;
import android.widget.Switch;

import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import co.pellevo.mcpe.addonsmaker.R;

public class Inject {
    Context context;
    View firstView;
    View secondView;
    public void inject(Context context, View view) {
        this.context = context;
        ButterKnife.bind(this, view);
    }
    public void setView(View firstView) {
        // This single-view setter leaves any secondView stored by an earlier two-view call in
        // place.
        this.firstView = firstView;

    }
    public void setView(View firstView, View secondView) {
        this.firstView = firstView;
        this.secondView = secondView;
    }
    @OnCheckedChanged(R.id.swChoose)
    public void onCheckedChanged(Switch mSwitch) {
        // Checked shows the views and unchecked uses GONE, so the hidden views also give up their
        // layout space.
        if (mSwitch.isChecked()) {
            firstView.setVisibility(View.VISIBLE);
            // secondView is null unless the two-view setter was used, so it is skipped then.
            if(secondView != null) {
                secondView.setVisibility(View.VISIBLE);
            }
        } else {
            firstView.setVisibility(View.GONE);
            if(secondView != null) {
                secondView.setVisibility(View.GONE);
            }
        }
    }

}
