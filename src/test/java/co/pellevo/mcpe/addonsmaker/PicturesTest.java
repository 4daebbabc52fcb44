package co.pellevo.mcpe.addonsmaker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import static co.pellevo.mcpe.addonsmaker.ExportTest.DESCRIPTION;
import static co.pellevo.mcpe.addonsmaker.ExportTest.addon;
import static co.pellevo.mcpe.addonsmaker.ExportTest.ok;
import static co.pellevo.mcpe.addonsmaker.ExportTest.openExport;
import static co.pellevo.mcpe.addonsmaker.ExportTest.openZombie;
import static co.pellevo.mcpe.addonsmaker.ExportTest.save;
import static co.pellevo.mcpe.addonsmaker.Host.waitFor;
import static co.pellevo.mcpe.addonsmaker.ExportTest.worldList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J15: the pack icon and a custom skin picked from the gallery end up in the exported packs. */
@RunWith(RobolectricTestRunner.class)
public class PicturesTest {

    /** A square PNG in the gallery's folder. */
    private static File png(String name, int size) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "Pictures/" + name);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The gallery the app started answers with the picture. */
    private static void pick(Activity activity, File picture) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Host.idle();
    }

    private static byte[] bytes(File file) throws Exception {
        return Files.readAllBytes(file.toPath());
    }

    @Test
    public void packIconIsShrunkAndExportedIntoBothPacks() throws Exception {
        MainActivity activity = openZombie();
        save(activity);
        MaterialDialog dialog = openExport(activity, "My Addon 1", DESCRIPTION);
        dialog.findViewById(R.id.btnChooseIcon).performClick();
        pick(activity, png("icon.png", 64));

        File thumb = new File(activity.getExternalFilesDir(null), "imagechooser/icon-thumb.png");
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(thumb.getPath(), options);
        assertEquals("PNG", new String(bytes(thumb), 1, 3, "US-ASCII"));
        assertEquals(256, options.outWidth);
        assertEquals(256, options.outHeight);

        ok(dialog);
        waitFor(() -> worldList() != null);
        assertArrayEquals(bytes(thumb), bytes(new File(addon(), "MyAddon1_behavior_pack/pack_icon.png")));
        assertArrayEquals(bytes(thumb), bytes(new File(addon(), "MyAddon1_resource_pack/pack_icon.png")));
    }

    @Test
    public void customSkinBecomesTheEntityTexture() throws Exception {
        MainActivity activity = openZombie();
        activity.findViewById(R.id.btnChooseSkin).performClick();
        Host.idle();
        Dialog skins = ShadowDialog.getLatestDialog();
        skins.findViewById(R.id.btnCustom).performClick();
        pick(activity, png("big.png", 256));
        assertTrue(skins.isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ShadowDialog.getLatestDialog().dismiss();

        File skin = png("skin.png", 64);
        skins.findViewById(R.id.btnCustom).performClick();
        pick(activity, skin);
        assertFalse(skins.isShowing());
        save(activity);
        ok(openExport(activity, "My Addon 1", DESCRIPTION));
        waitFor(() -> worldList() != null);
        assertArrayEquals(bytes(skin), bytes(new File(addon(), "MyAddon1_resource_pack/textures/entity/zombie/zombie.png")));
    }
}
