/*
 * Holds the add-on dialog's list and its select-all, remove and cancel buttons. ButterKnife fills
 * these fields from the ids in the @BindView annotations when a binding is made against this
 * object.
 */
package co.pellevo.mcpe.addonsmaker.fragment.View;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;

import co.pellevo.mcpe.addonsmaker.R;
import co.pellevo.pacore.View.ViewPattern;

public class DialogAddonView extends ViewPattern {
    /**
     * Each id here must match the one used for the same field in DialogAddonView_ViewBinding,
     * which does the actual lookup.
     */
    @BindView(R.id.lvAddon)
    public ListView lvAddOn;
    @BindView(R.id.btnSelectAll)
    public Button btnSelectAll;
    @BindView(R.id.btnRemove)
    public Button btnRemove;
    @BindView(R.id.btnCancel)
    public Button btnCancel;

    public DialogAddonView(Activity aty) {
        super(aty);
    }

    public DialogAddonView(View view) {
        super(view);
    }

}
