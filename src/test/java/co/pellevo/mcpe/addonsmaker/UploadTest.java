/*
 * Runs the app's upload flow under Robolectric against a local AddonServer on port 3003, which is
 * started fresh for each test. Each test builds a world and one entity, exports the project
 * through the name form and the world picker, then presses Upload on the dialog that follows. The
 * checks read the server back over HTTP: the stored record and its files, the five-minute wait
 * between uploads for non-premium users, and the dialogs shown when the server cannot be reached.
 */
package co.pellevo.mcpe.addonsmaker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import co.pellevo.mcpe.addonsmaker.entity.UploadItem;
import co.pellevo.mcpe.addonsmaker.model.UploadModel;
import co.pellevo.mcpe.addonsmaker.network.UploadFileEvents;
import co.pellevo.stub.AddonServer;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.error.VolleyError;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static co.pellevo.mcpe.addonsmaker.ShowcaseTest.API;
import static co.pellevo.mcpe.addonsmaker.ShowcaseTest.http;
import static co.pellevo.mcpe.addonsmaker.Host.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UploadTest {

    @Before
    public void setUp() throws Exception {
        AddonServer.start(3003);
    }

    @After
    public void tearDown() {
        // Const.isPremium is static, so the premium upload at the end of the first test would
        // otherwise stay set for later tests in the same JVM.
        Const.isPremium = false;
        AddonServer.stop();
    }

    /** Starts the app with a world and the first entity of HOME added through its editor. */
    static MainActivity startWithEntity() throws Exception {
        Host.world("w1", "My World", 1000);
        MainActivity activity = Host.start();
        activity.findViewById(R.id.btnOk).performClick();
        Host.idle();
        shadowOf(activity).clickMenuItem(R.id.action_save);
        Host.idle();
        return activity;
    }

    /** Exports the project under name, installs it into the first world and answers the save dialog. */
    static Dialog export(MainActivity activity, String name) throws Exception {
        shadowOf(activity).clickMenuItem(R.id.action_export);
        Host.idle();
        MaterialDialog form = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.txtAddonName)).setText(name);
        ((EditText) form.findViewById(R.id.txtAddonDirector)).setText("Alex");
        ((EditText) form.findViewById(R.id.txtAddonDescription)).setText("Zombies that fly");
        form.getActionButton(DialogAction.POSITIVE).performClick();
        // The export finishes off the main thread, so this polls until the world picker's list is
        // showing; item 0 picks the first listed world.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Waiting for the upload button makes sure the dialog returned is the one shown after
        // installing, not the picker.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnUpload) != null);
        return ShadowDialog.getLatestDialog();
    }

    static String title(AlertDialog dialog) {
        // String.valueOf turns a missing title into the text "null", so an untitled dialog just
        // fails the equals check and waitFor keeps polling.
        return String.valueOf(shadowOf(dialog).getTitle());
    }

    @Test
    public void uploadsTheInstalledAddonThenMakesTheUserWait() throws Exception {
        MainActivity activity = startWithEntity();
        export(activity, "FlyZombies").findViewById(R.id.btnUpload).performClick();
        waitFor(() -> title(ShadowAlertDialog.getLatestAlertDialog()).equals("Upload Success !"));
        JsonObject item = new JsonParser().parse(http("GET", API + "UploadItems/1", null, null)).getAsJsonObject();
        assertEquals("FlyZombies", item.get("addonName").getAsString());
        assertEquals("Alex", item.get("authorName").getAsString());
        assertEquals("Zombies that fly", item.get("description").getAsString());
        assertTrue(item.get("createdAt").getAsLong() < 0);
        // The zip and the icon are on the server under the record's URLs.
        String zip = http("GET", item.get("addonUrl").getAsString(), null, null);
        // A zip archive begins with the bytes "PK" and stores entry names as plain text, so
        // contains finds the behavior pack manifest under the folder named after the addon.
        assertTrue(zip.startsWith("PK") && zip.contains("FlyZombies/FlyZombies_behavior_pack/pack_manifest.json"));
        // A PNG file's signature spells "PNG" in its bytes 1 to 3.
        assertTrue(http("GET", item.get("packIconUrl").getAsString(), null, null).contains("PNG"));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // A second upload at once: the wait dialog counts down the rest of the five minutes.
        export(activity, "FlyZombiesTwo").findViewById(R.id.btnUpload).performClick();
        // Host.idle is used instead of waitFor because nothing should reach the server here; the
        // record count of 1 below confirms it.
        Host.idle();
        AlertDialog wait = ShadowAlertDialog.getLatestAlertDialog();
        // Only seconds have passed since the first upload, so about four minutes and some seconds
        // of the five remain, and the minute field reads "04:".
        assertEquals("04:", ((TextView) wait.findViewById(R.id.txtMinute)).getText().toString());
        assertEquals(1, records());
        wait.dismiss();

        // A premium user uploads without waiting.
        Const.isPremium = true;
        export(activity, "FlyZombiesThree").findViewById(R.id.btnUpload).performClick();
        // Premium skips the wait, so this third export reaches the server and the list grows to
        // two records.
        waitFor(() -> records() == 2);
    }

    @Test
    public void aFailedUploadSaysSoAndStartsNoWait() throws Exception {
        MainActivity activity = startWithEntity();
        AddonServer.stop();
        export(activity, "FlyZombies").findViewById(R.id.btnUpload).performClick();
        waitFor(() -> title(ShadowAlertDialog.getLatestAlertDialog()).equals("Upload Fail !"));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        AddonServer.start(3003);
        // The first try could not connect and showed the failure dialog; had it started the wait,
        // this retry would show the wait dialog instead of the success title.
        export(activity, "FlyZombies").findViewById(R.id.btnUpload).performClick();
        waitFor(() -> title(ShadowAlertDialog.getLatestAlertDialog()).equals("Upload Success !"));

        // Writing the record fails: the caller hears of it.
        AddonServer.stop();
        // The anonymous listener can capture only effectively final locals, so the error goes into
        // a one-element array that the wait below polls.
        VolleyError[] failure = new VolleyError[1];
        // Calls the model directly with an empty item while the server is down, so the record
        // write fails and must reach OnFailure.
        UploadModel.uploadAddon(activity, new UploadItem(), new UploadFileEvents() {
            public void OnSuccess(String url) {
            }

            public void OnFailure(VolleyError e) {
                failure[0] = e;
            }
        });
        waitFor(() -> failure[0] != null);
    }

    static int records() throws Exception {
        return new JsonParser().parse(http("GET", API + "UploadItems/getListUploadItem", null, null)).getAsJsonArray().size();
    }
}
