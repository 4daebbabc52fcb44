/*
 * Runs the in-process AddonServer on port 3003 for each test and drives the showcase page, pager
 * page 3, against it. The helpers post records and a multipart zip upload over plain
 * HttpURLConnection. waitForRows lays the list out at a fixed size so its rows are bound before
 * their names are read. The first test covers sorting by filter, rating through a dialog with the
 * server updated, the detail page, share, and download into a world. The others cover a failed
 * first load recovered by a bottom refresh, a missing zip, and a filter change while the server is
 * down.
 */
package co.pellevo.mcpe.addonsmaker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import co.pellevo.mcpe.addonsmaker.fragment.AddonFragment;
import co.pellevo.mcpe.addonsmaker.fragment.ShowcaseDetailFragment;
import co.pellevo.stub.AddonServer;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static co.pellevo.mcpe.addonsmaker.Host.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShowcaseTest {
    /**
     * The port here matches the one passed to AddonServer.start.
     */
    static final String API = "http://api.example:3003/api/";
    /**
     * A format string with three %s: the header uuid, the module type, and the module uuid.
     */
    static final String MANIFEST = "{\"header\":{\"uuid\":\"%s\",\"name\":\"ShowAddon\",\"version\":[1,0,0],"
            + "\"modules\":[{\"type\":\"%s\",\"uuid\":\"%s\",\"version\":[1,0,0]}]},\"format_version\":1}";

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server, started here and stopped in tearDown.
        AddonServer.start(3003);
    }

    @After
    public void tearDown() {
        AddonServer.stop();
    }

    /** Sends body to url and answers the response text. */
    static String http(String method, String url, String type, byte[] body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        // With no body the request is a plain GET that only reads the response. getInputStream
        // throws for an HTTP error status, so a failed request fails the caller.
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", type);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static void record(String name, long createdAt, double ratePoint, String addonUrl) throws Exception {
        // createdAt and ratePoint are written as bare JSON numbers, so negative values pass
        // through as given.
        String json = "{\"addonName\":\"" + name + "\",\"authorName\":\"Steve\",\"description\":\"About " + name
                + "\",\"createdAt\":" + createdAt + ",\"ratePoint\":" + ratePoint + ",\"addonUrl\":\"" + addonUrl + "\"}";
        http("POST", API + "UploadItems/", "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    /** A zip holding ShowAddon/ with a behavior and a resource pack, uploaded as Addon/show.zip. */
    static String uploadZip() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(zip)) {
            // Each pair holds a suffix and a module type: b with data makes ShowAddon_b and r with
            // resources makes ShowAddon_r. The suffix also ends both uuids, so the two packs get
            // different ones; the behavior pack's header uuid ends in b.
            String[][] packs = {{"b", "data"}, {"r", "resources"}};
            for (String[] p : packs) {
                z.putNextEntry(new ZipEntry("ShowAddon/ShowAddon_" + p[0] + "/pack_manifest.json"));
                z.write(String.format(MANIFEST, "00000000-0000-0000-0000-00000000000" + p[0], p[1],
                        "10000000-0000-0000-0000-00000000000" + p[0]).getBytes(StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // The body is a hand-built multipart form with boundary xx, matching the Content-Type
        // below: one file part carrying the zip as show.zip.
        body.write("--xx\r\nContent-Disposition: form-data; name=\"file\"; filename=\"show.zip\"\r\n\r\n".getBytes(StandardCharsets.UTF_8));
        body.write(zip.toByteArray());
        body.write("\r\n--xx--\r\n".getBytes(StandardCharsets.UTF_8));
        http("POST", API + "FileUploads/Addon/upload", "multipart/form-data; boundary=xx", body.toByteArray());
        // The returned download URL is what the records use as addonUrl.
        return API + "FileUploads/Addon/download/show.zip";
    }

    static View showcase() {
        // Index 3 of AddonFragment's list is the showcase page, the same index the pager is
        // switched to.
        return AddonFragment.getInstance().list.get(3).getView();
    }

    static String rowName(int position) {
        RecyclerView recycler = showcase().findViewById(R.id.recycler);
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(R.id.txtAddonName)).getText().toString();
    }

    static void waitForRows(String... names) throws Exception {
        RecyclerView recycler = showcase().findViewById(R.id.recycler);
        // The rows are awaited first; measure and layout at 480 by 4000 then create the view
        // holders, without which findViewHolderForAdapterPosition returns null. The height fits
        // every row these tests post.
        waitFor(() -> recycler.getAdapter().getItemCount() == names.length);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 4000);
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], rowName(i));
        }
    }

    static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        // Only a down event at (1,1) is sent, with no matching up; the test reads the rating
        // dialog right after it.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Host.idle();
    }

    @Test
    public void listsRatesOpensAndInstallsUploadedAddons() throws Exception {
        String zip = uploadZip();
        record("OldAddon", -1000, -10, zip);
        record("NewAddon", -3000, -2, zip);
        // The default order is New, Show, Old, which is ratePoint descending (-2, -5, -10) and
        // also createdAt ascending (-3000, -2000, -1000); filter 1 reverses it. ShowAddon is
        // posted third, and the rating checks read UploadItems/3.
        record("ShowAddon", -2000, -5, zip);
        // The world is made before the app starts so it can appear in the download's world list.
        File world = Host.world("w1", "My World", 1000);
        MainActivity activity = Host.start();
        AddonFragment.getInstance().viewPager.setCurrentItem(3);
        Host.idle();
        waitForRows("NewAddon", "ShowAddon", "OldAddon");

        // setSelection(int) makes the host report the pick twice; a user's pick is reported once.
        ((Spinner) showcase().findViewById(R.id.spnFilter)).setSelection(1, false);
        Host.idle();
        waitForRows("OldAddon", "ShowAddon", "NewAddon");

        // Rating the middle one (id 3) sends its new rate to the server; a second touch asks no more.
        RecyclerView recycler = showcase().findViewById(R.id.recycler);
        View row = recycler.findViewHolderForAdapterPosition(1).itemView;
        touch(row.findViewById(R.id.ratingBar));
        Dialog rate = ShadowDialog.getLatestDialog();
        ((RatingBar) rate.findViewById(R.id.dialog_ratingbar)).setRating(4);
        // After a rating of 4 the server must hold rateCount 1 and ratePoint -4.0 for id 3;
        // polling waits for the count before the point is checked.
        Host.idle();
        waitFor(() -> http("GET", API + "UploadItems/3", null, null).contains("\"rateCount\":1"));
        assertTrue(http("GET", API + "UploadItems/3", null, null).contains("\"ratePoint\":-4.0"));
        // The list reloads after the rating and keeps the same order.
        waitForRows("OldAddon", "ShowAddon", "NewAddon");
        row = recycler.findViewHolderForAdapterPosition(1).itemView;
        touch(row.findViewById(R.id.ratingBar));
        // assertSame shows the second touch made no new dialog: the latest is still the first
        // rating dialog.
        assertSame(rate, ShadowDialog.getLatestDialog());

        // Clicking the row opens the detail fragment in showcase_container, with the author shown
        // after by.
        row.performClick();
        Host.idle();
        ShowcaseDetailFragment detail = (ShowcaseDetailFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.showcase_container);
        assertEquals("ShowAddon", detail.txtAddonName.getText().toString());
        assertEquals("by Steve", detail.txtAddonDirector.getText().toString());
        assertEquals("About ShowAddon", detail.txtAddonDescription.getText().toString());

        // Share: the zip's link goes to the clipboard and, with the card picture, to the chooser.
        detail.getView().findViewById(R.id.share).performClick();
        Host.idle();
        // Share puts the zip's URL on the clipboard and also sends it as EXTRA_TEXT inside the
        // chooser's EXTRA_INTENT.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(zip, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(zip, send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM) != null);

        // Download: the zip's packs go into the world picked from the list.
        detail.getView().findViewById(R.id.copy).performClick();
        // The world picker is an AlertDialog with a list; item 0 is the single world created
        // above.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        File behavior = new File(world, "world_behavior_packs.json");
        // The installed dialog comes once the world's files are written.
        waitFor(() -> activity.getString(R.string.dialog_install_addon_title)
                .equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        // Both pack lists must be written; the behavior list holds the behavior pack's header
        // uuid, and the pack is copied under its folder name from the zip.
        waitFor(() -> new File(world, "world_resource_packs.json").exists() && behavior.exists());
        assertTrue(new String(Files.readAllBytes(behavior.toPath())).contains("00000000-0000-0000-0000-00000000000b"));
        assertTrue(new File(world, "behavior_packs/ShowAddon_b/pack_manifest.json").exists());
        waitFor(() -> http("GET", API + "UploadItems/3", null, null).contains("\"downloadCount\":-1"));
    }

    static AlertDialog waitForErrorAlert() throws Exception {
        // Polls for a showing AlertDialog titled with the connection error, then returns it so the
        // caller can press its button.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && "Connect to server fail !".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void aFailedLoadStopsTheProgressAndTheNextBottomRefreshAsksForItsPageAgain() throws Exception {
        // The server is stopped before start, so the first load fails; progressBar turning GONE
        // shows the loading ended anyway.
        AddonServer.stop();
        Host.start();
        View page = showcase();
        waitFor(() -> page.findViewById(R.id.progressBar).getVisibility() == View.GONE);

        AddonServer.start(3003);
        record("BackAddon", -1000, 0, API + "FileUploads/Addon/download/none.zip");
        SwipyRefreshLayout swipy = page.findViewById(R.id.swipyrefreshlayout);
        // mListener is private, so reflection reaches it and calls onRefresh as a bottom swipe
        // would. setRefreshing(true) first copies the gesture's state, so isRefreshing being false
        // afterwards shows the reload reset it.
        Field listener = SwipyRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipy.setRefreshing(true);
        ((SwipyRefreshLayout.OnRefreshListener) listener.get(swipy)).onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        // The bottom refresh asks again for the page that failed, so the record posted after the
        // restart appears.
        waitForRows("BackAddon");
        assertFalse(swipy.isRefreshing());
    }

    @Test
    public void failedDownloadAndUnreachableServerShowTheErrorAlert() throws Exception {
        // none.zip was never uploaded, so downloading this record fails and brings up the error
        // alert.
        record("LostAddon", -1000, 0, API + "FileUploads/Addon/download/none.zip");
        MainActivity activity = Host.start();
        AddonFragment.getInstance().viewPager.setCurrentItem(3);
        Host.idle();
        waitForRows("LostAddon");
        RecyclerView recycler = showcase().findViewById(R.id.recycler);
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Host.idle();
        activity.getSupportFragmentManager().findFragmentById(R.id.showcase_container).getView()
                .findViewById(R.id.copy).performClick();
        waitForErrorAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();

        activity.onBackPressed();
        Host.idle();
        // With the server gone, the filter change below reloads the list and must bring up the
        // same alert.
        AddonServer.stop();
        ((Spinner) showcase().findViewById(R.id.spnFilter)).setSelection(2, false);
        Host.idle();
        assertTrue(waitForErrorAlert().isShowing());
    }
}
