/*
 * Exposes the swChoose switch of a melee-attack layout, which inject assigns through ButterKnife.
 */
package co.pellevo.mcpe.addonsmaker.inject;

import android.view.View;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.pellevo.mcpe.addonsmaker.R;

public class LayoutMeleeAttack {
    @BindView(R.id.swChoose)
    public Switch swChoose;
    public void inject(View view){
        ButterKnife.bind(this,view);
    }
}
