/*
 * Holds the widgets of the items screen: two spinners, a category row, an OK button and a list.
 * ButterKnife assigns them by the ids in the annotations when a binding is created for this
 * object.
 */
package co.pellevo.mcpe.addonsmaker.fragment.View;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import butterknife.BindView;

import co.pellevo.mcpe.addonsmaker.R;
import co.pellevo.pacore.View.ViewPattern;

public class ItemsFragmentView extends ViewPattern {
    /**
     * The ids must stay in step with ItemsFragmentView_ViewBinding, which assigns these fields
     * using the same resource ids.
     */
    @BindView(R.id.spItems)
    public Spinner spItems;
    @BindView(R.id.spCategory)
    public Spinner spCategory;
    @BindView(R.id.lnCategory)
    public LinearLayout lnCategory;
    @BindView(R.id.btnOk)
    public Button btnOk;
    @BindView(R.id.lvItems)
    public ListView lvItems;
    public ItemsFragmentView(Activity aty) {
        super(aty);
    }

    public ItemsFragmentView(View view) {
        super(view);
    }

}
