/*
 * Wraps the anjlab BillingProcessor and keeps the global Const.isPremium flag in step with
 * ownership of the "premium" product. getBillingProcessor creates the processor once, with this
 * object as its handler. The processor then calls back here when it has initialized and after each
 * purchase. A purchase also hides the premium button on whichever of the three editor fragments
 * currently has a live instance.
 */
package co.pellevo.mcpe.addonsmaker.Service.Implement;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import co.pellevo.mcpe.addonsmaker.Const;
import co.pellevo.mcpe.addonsmaker.Service.Interface.IInAppBillingService;
import co.pellevo.mcpe.addonsmaker.fragment.EditorFragment;
import co.pellevo.mcpe.addonsmaker.fragment.EditorProjectileFragment;
import co.pellevo.mcpe.addonsmaker.fragment.ItemEditorFragment;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

public class InAppPurchaseService implements IInAppBillingService, BillingProcessor.IBillingHandler {

    BillingProcessor bp;

    @Override
    public BillingProcessor getBillingProcessor(Context context) {
        // Created once; the Context from the first call is used for the life of this service.
        if (bp == null) {
            bp = new BillingProcessor(context,
                    "YOUR_LICENSE_KEY",
                    this);
        }
        return bp;
    }

    @Override
    public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
        Log.e("EEE", "onProductPurchased");
        Log.e("EEE", productId);
        // The flag is set for any purchased productId, not only "premium".
        Const.isPremium = true;
        try {
            // Each fragment is checked on its own, so a missing instance skips only that
            // fragment's update; an exception from any call is printed.
            if (EditorFragment.getInstance() != null)
                EditorFragment.getInstance().hidePremiumButton();

            if (ItemEditorFragment.getInstance() != null)
                ItemEditorFragment.getInstance().hidePremiumButton();

            if (EditorProjectileFragment.getInstance() != null)
                EditorProjectileFragment.getInstance().hidePremiumButton();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    @Override
    public void onBillingError(int errorCode, @Nullable Throwable error) {

    }

    @Override
    public void onBillingInitialized() {
        Log.e("EEE", "onBillingInitialized");
        // Runs only after initialization, when bp exists; it sets the flag both ways, so a restart
        // reflects the current ownership state.
        if (bp.isPurchased("premium")) {
            Const.isPremium = true;
            Log.e("EEE", "Billing Intialized, Owned");
        } else {
            Const.isPremium = false;
            Log.e("EEE", "Billing Intialized, Not Owned");
        }
    }
}
