/*
 * Switches to the MORE page, uses the Share menu, and expects a screenshot.png written to external
 * storage. It then follows the chooser to its SEND intent and its content URI. Through the app's
 * FileProvider it queries the display name and size and reads the stream, comparing both with the
 * file on disk.
 */
package co.pellevo.mcpe.addonsmaker;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;

import co.pellevo.mcpe.addonsmaker.fragment.AddonFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Menu Share saves a screenshot and offers it to other apps through the FileProvider. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void sharesTheScreenshotThroughTheFileProvider() throws Exception {
        MainActivity activity = Host.start();
        // MORE has no menu of its own; Share works there as on HOME.
        AddonFragment.getInstance().viewPager.setCurrentItem(5);
        Host.idle();
        shadowOf(activity).clickMenuItem(R.id.action_share);
        Host.idle();
        File screenshot = new File(Environment.getExternalStorageDirectory(), "screenshot.png");
        // File.length() is 0 for a missing file, so a positive length means a non-empty screenshot
        // was written.
        assertTrue(screenshot.length() > 0);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The read grant lets the receiving app open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("co.pellevo.mcpe.addonsmaker.my.package.name.provider", uri.getAuthority());
        // With a null projection, FileProvider answers the display name and size columns for the
        // file behind the URI.
        try (Cursor c = activity.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("screenshot.png", c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(screenshot.length(), c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
        }
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            // Equal bytes show that the URI resolves to the same screenshot file.
            assertArrayEquals(Files.readAllBytes(screenshot.toPath()), in.readAllBytes());
        }
    }
}
