package co.pellevo.mcpe.addonsmaker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import co.pellevo.mcpe.addonsmaker.fragment.EditorFragment;
import co.pellevo.mcpe.addonsmaker.fragment.HomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    @After
    public void unpaid() {
        Const.isPremium = false;
    }

    /** Starts the app and waits for billing's answer (logged when it initializes). */
    private static void startAndAwaitBilling() throws Exception {
        Host.start();
        Host.waitFor(() -> ShadowLog.getLogsForTag("EEE").toString().contains("Billing Intialized"));
        assertTrue(ShadowLog.getLogsForTag("EEE").toString().contains("Billing Intialized, Not Owned"));
    }

    /** Opens the entity editor from HOME (spinner's first entity, OK), then its skin picker. */
    private static View openSkinPicker() {
        HomeFragment.getInstance().getView().findViewById(R.id.btnOk).performClick();
        Host.idle();
        EditorFragment.getInstance().getView().findViewById(R.id.btnChooseSkin).performClick();
        Host.idle();
        return ShadowDialog.getLatestDialog().findViewById(R.id.rvSkin).getRootView();
    }

    private static View banner() {
        return EditorFragment.getInstance().getView().findViewById(R.id.adViewMediumBanner);
    }

    private static View marker(RecyclerView skins, int position) {
        return skins.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.banner_premium);
    }

    @Test
    public void billingAnswersUnpaidSoPremiumStaysLocked() throws Exception {
        startAndAwaitBilling();
        View picker = openSkinPicker();
        RecyclerView skins = picker.findViewById(R.id.rvSkin);
        int last = skins.getAdapter().getItemCount() - 1;
        assertEquals(View.GONE, marker(skins, 0).getVisibility());
        assertEquals(View.VISIBLE, marker(skins, last).getVisibility());
        skins.findViewHolderForAdapterPosition(last).itemView.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("This is a premium skin"));

        picker.findViewById(R.id.btnPremium).performClick();
        Host.idle();
        AlertDialog billing = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(MainActivity.getInstance().getString(R.string.billing_dialog_message), shadowOf(billing).getMessage().toString());
        billing.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();

        assertFalse(Const.isPremium);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.btnPremium).getVisibility());
        assertEquals(View.VISIBLE, banner().getVisibility());
    }

    @Test
    public void premiumSetByTheTestHidesAdsAndLocks() throws Exception {
        startAndAwaitBilling();
        Const.isPremium = true;
        View picker = openSkinPicker();
        RecyclerView skins = picker.findViewById(R.id.rvSkin);
        assertEquals(View.GONE, banner().getVisibility());
        assertEquals(View.GONE, picker.findViewById(R.id.btnPremium).getVisibility());
        assertEquals(View.GONE, marker(skins, skins.getAdapter().getItemCount() - 1).getVisibility());
    }
}
