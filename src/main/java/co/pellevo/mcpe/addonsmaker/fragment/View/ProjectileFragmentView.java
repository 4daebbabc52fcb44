/*
 * Holds the projectile screen's item spinner, OK button and entity list. ButterKnife assigns these
 * through annotated ids when a binding is created for this object.
 */
package co.pellevo.mcpe.addonsmaker.fragment.View;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;

import butterknife.BindView;

import co.pellevo.mcpe.addonsmaker.R;
import co.pellevo.pacore.View.ViewPattern;

public class ProjectileFragmentView extends ViewPattern {
    /**
     * This initializer runs after the ViewPattern constructor returns, reading the inherited view.
     * Any binding made later assigns spItems again from the same id.
     */
    @BindView(R.id.spItems)
    public Spinner spItems = (Spinner) view.findViewById(R.id.spItems);
    @BindView(R.id.btnOk)
    public Button btnOk;
    @BindView(R.id.lvEntity)
    public ListView lvEntity;

    public ProjectileFragmentView(Activity aty) {
        super(aty);
    }

    public ProjectileFragmentView(View view) {
        super(view);
    }
}
