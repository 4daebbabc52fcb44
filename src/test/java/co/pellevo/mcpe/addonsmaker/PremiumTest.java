/*
 * Stands up an in-app billing service that owns nothing, starts the app bound to it, and checks
 * how premium gating appears in the entity editor's skin picker. startAndAwaitBilling builds a
 * dynamic proxy for the billing interface, registers it for binding, and starts the app twice. It
 * then waits for billing's log line before either test opens the picker. Const.isPremium is a
 * static flag shared by all tests; the second test sets it by hand, and unpaid resets it after
 * every test.
 */
package co.pellevo.mcpe.addonsmaker;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.os.Binder;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import co.pellevo.mcpe.addonsmaker.fragment.EditorFragment;
import co.pellevo.mcpe.addonsmaker.fragment.HomeFragment;

import com.android.vending.billing.IInAppBillingService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    @After
    public void unpaid() {
        // The flag is static, so without this reset a true set by one test would carry into later
        // tests in the same run.
        Const.isPremium = false;
    }

    /** The calls billing makes to the store; the store here owns nothing, so all stays unpaid. */
    private final List<String> storeCalls = new ArrayList<>();

    /**
     * Binds the store, starts the app, restarts it as New project does (the new activity starts
     * before the old one is destroyed) and waits for billing's answer (logged when it initializes).
     */
    private void startAndAwaitBilling() throws Exception {
        // Every interface method gets an answer: 0 for int results, an empty Bundle for Bundle
        // results and null for anything else. The empty bundles list no purchases, so billing
        // reports nothing owned.
        IInAppBillingService store = (IInAppBillingService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IInAppBillingService.class}, (proxy, method, args) -> {
                    storeCalls.add(method.getName());
                    return method.getReturnType() == int.class ? 0 : method.getReturnType() == Bundle.class ? new Bundle() : null;
                });
        Binder binder = new Binder();
        // attachInterface makes the binder's queryLocalInterface return the proxy, so a client
        // converting this binder receives the proxy object itself.
        binder.attachInterface(store, IInAppBillingService.class.getName());
        // Binding to the store's billing component hands out this binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.android.vending", "InAppBillingService"), binder);
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        Host.start();
        first.pause().stop().destroy();
        // Polls the log lines tagged EEE until billing's initialized line appears. The following
        // assert then requires the not-owned variant, so any other answer fails here.
        Host.waitFor(() -> ShadowLog.getLogsForTag("EEE").toString().contains("Billing Intialized"));
        assertTrue(ShadowLog.getLogsForTag("EEE").toString().contains("Billing Intialized, Not Owned"));
    }

    /** Opens the entity editor from HOME (spinner's first entity, OK), then its skin picker. */
    private static View openSkinPicker() {
        HomeFragment.getInstance().getView().findViewById(R.id.btnOk).performClick();
        Host.idle();
        EditorFragment.getInstance().getView().findViewById(R.id.btnChooseSkin).performClick();
        Host.idle();
        // getRootView climbs from the list to the dialog's root, so the caller can find btnPremium
        // as well as rvSkin.
        return ShadowDialog.getLatestDialog().findViewById(R.id.rvSkin).getRootView();
    }

    private static View banner() {
        return EditorFragment.getInstance().getView().findViewById(R.id.adViewMediumBanner);
    }

    private static View marker(RecyclerView skins, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // position must be one the dialog has bound.
        return skins.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.banner_premium);
    }

    @Test
    public void billingAnswersUnpaidSoPremiumStaysLocked() throws Exception {
        startAndAwaitBilling();
        View picker = openSkinPicker();
        RecyclerView skins = picker.findViewById(R.id.rvSkin);
        // The last adapter position is compared with position 0: the first skin is free and shows
        // no marker, while the last one is premium and shows the marker.
        int last = skins.getAdapter().getItemCount() - 1;
        assertEquals(View.GONE, marker(skins, 0).getVisibility());
        assertEquals(View.VISIBLE, marker(skins, last).getVisibility());
        // Clicking a locked skin gives a toast instead of picking it.
        skins.findViewHolderForAdapterPosition(last).itemView.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("This is a premium skin"));

        picker.findViewById(R.id.btnPremium).performClick();
        Host.idle();
        AlertDialog billing = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(MainActivity.getInstance().getString(R.string.billing_dialog_message), shadowOf(billing).getMessage().toString());
        // In this dialog the negative button starts the purchase, as storeCalls shows once it is
        // clicked.
        billing.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertTrue(storeCalls.contains("getBuyIntent"));

        // The store's empty Bundle owns nothing, so the flag stays false and the premium button
        // and the ad banner remain visible.
        assertFalse(Const.isPremium);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.btnPremium).getVisibility());
        assertEquals(View.VISIBLE, banner().getVisibility());
    }

    @Test
    public void premiumSetByTheTestHidesAdsAndLocks() throws Exception {
        startAndAwaitBilling();
        // The flag is set after billing has answered but before the editor and picker are opened,
        // so they are built with it true and hide the banner, button and marker.
        Const.isPremium = true;
        View picker = openSkinPicker();
        RecyclerView skins = picker.findViewById(R.id.rvSkin);
        assertEquals(View.GONE, banner().getVisibility());
        assertEquals(View.GONE, picker.findViewById(R.id.btnPremium).getVisibility());
        assertEquals(View.GONE, marker(skins, skins.getAdapter().getItemCount() - 1).getVisibility());
    }
}
