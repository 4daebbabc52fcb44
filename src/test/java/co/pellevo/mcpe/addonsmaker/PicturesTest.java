/*
 * Writes one-colour PNGs into external storage's Pictures folder, answers the app's gallery
 * requests with them, and compares the exported pack files byte for byte with what was picked.
 * Each pick has two halves: a button click makes the activity start an ACTION_GET_CONTENT request,
 * then pick hands a file URI back as that request's result. The icon test checks that the chosen
 * icon is stored as a 256-pixel PNG thumbnail and copied into both packs. The second test picks
 * skins, armor and block textures across several editors, saving after each, and then exports.
 */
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
import android.view.View;
import android.widget.Spinner;

import co.pellevo.mcpe.addonsmaker.fragment.AddonFragment;
import co.pellevo.mcpe.addonsmaker.fragment.HomeFragment;
import co.pellevo.mcpe.addonsmaker.fragment.ItemsFragment;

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

/** The pack icon and every picture picked from the gallery end up in the exported packs. */
@RunWith(RobolectricTestRunner.class)
public class PicturesTest {

    /** A square PNG of one colour in the gallery's folder. */
    private static File png(String name, int size, int color) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "Pictures/" + name);
        // Names may hold a sub-folder, as in "zombie/skin.png", so the parent folders are created
        // first; two files both named skin.png then stay apart.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // eraseColor fills every pixel with the one colour, so pictures of different colours give
        // different bytes and a mixed-up mapping shows in the byte comparisons.
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 does not change the stored pixels.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The gallery the app started answers with the picture. */
    private static void pick(Activity activity, File picture) {
        // The oldest request started for a result is removed here, so pick must follow the click
        // that opened the gallery.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        // RESULT_OK with the file URI as data is the answer a gallery gives for a chosen image,
        // delivered to the activity's result handling.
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
        pick(activity, png("icon.png", 64, Color.RED));

        // The thumbnail is expected under the app's external files folder at
        // imagechooser/icon-thumb.png.
        File thumb = new File(activity.getExternalFilesDir(null), "imagechooser/icon-thumb.png");
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds, decodeFile fills only the size fields in options and decodes no
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(thumb.getPath(), options);
        // Bytes 1 to 3 of a PNG file are the ASCII letters PNG of its signature, so this checks
        // the format without decoding it.
        assertEquals("PNG", new String(bytes(thumb), 1, 3, "US-ASCII"));
        // The 64-pixel source comes out at 256 by 256, so the stored icon has a fixed size and is
        // not the source size.
        assertEquals(256, options.outWidth);
        assertEquals(256, options.outHeight);

        ok(dialog);
        // Pack files are read only once polling sees worldList() answer non-null.
        waitFor(() -> worldList() != null);
        // Both packs get the thumbnail's bytes, not the 64-pixel file that was picked.
        assertArrayEquals(bytes(thumb), bytes(new File(addon(), "MyAddon1_behavior_pack/pack_icon.png")));
        assertArrayEquals(bytes(thumb), bytes(new File(addon(), "MyAddon1_resource_pack/pack_icon.png")));
    }

    /** The editor's button, then Custom in the picker it opens, then the gallery's answer. */
    private static void pickCustom(Activity activity, int button, File picture) {
        activity.findViewById(button).performClick();
        // The picker dialog must be up before getLatestDialog is read for its Custom button.
        Host.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCustom).performClick();
        pick(activity, picture);
    }

    @Test
    public void everyPickedPictureLandsInTheExportedResourcePack() throws Exception {
        MainActivity activity = openZombie();
        activity.findViewById(R.id.btnChooseSkin).performClick();
        Host.idle();
        Dialog skins = ShadowDialog.getLatestDialog();
        skins.findViewById(R.id.btnCustom).performClick();
        pick(activity, png("big.png", 256, Color.RED));
        // The 256-pixel skin is not taken: the picker stays open and an alert appears. Once the
        // alert is dismissed, a 64-pixel skin is accepted and the picker closes.
        assertTrue(skins.isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ShadowDialog.getLatestDialog().dismiss();
        File zombie = png("zombie/skin.png", 64, Color.GREEN);
        skins.findViewById(R.id.btnCustom).performClick();
        pick(activity, zombie);
        assertFalse(skins.isShowing());
        save(activity);

        // Cow's skin has the same file name as Zombie's.
        HomeFragment home = HomeFragment.getInstance();
        ((Spinner) home.getView().findViewById(R.id.spinner)).setSelection(0);
        Host.idle();
        // OK opens the editor for the entity at spinner position 0; its skin goes through
        // pickCustom like the later pictures.
        home.getView().findViewById(R.id.btnOk).performClick();
        Host.idle();
        File cow = png("cow/skin.png", 64, Color.BLUE);
        pickCustom(activity, R.id.btnChooseSkin, cow);
        save(activity);

        // Pager page 1 is the one whose view comes from ItemsFragment.
        AddonFragment.getInstance().viewPager.setCurrentItem(1);
        Host.idle();
        View items = ItemsFragment.getInstance().getView();
        ItemsTest.open(items, "Armor", 3);
        // buttons, colors and the later armorFiles are parallel arrays, so armor[i] is picked
        // through buttons[i] and checked against armorFiles[i]. All three must keep the same
        // order: helmet, chestplate, leggings, boots, then the model texture.
        int[] buttons = {R.id.btnChooseHelmet, R.id.btnChoosePlate, R.id.btnChooseLegging, R.id.btnChooseBoot, R.id.btnChooseSkin};
        int[] colors = {Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.GRAY, Color.WHITE};
        File[] armor = new File[buttons.length];
        for (int i = 0; i < buttons.length; i++) {
            armor[i] = png("armor" + i + ".png", 16, colors[i]);
            pickCustom(activity, buttons[i], armor[i]);
        }
        save(activity);
        ItemsTest.open(items, "TNT", 0);
        File tnt = png("tnt.png", 16, Color.BLACK);
        pickCustom(activity, R.id.btnChooseSkin, tnt);
        save(activity);

        MaterialDialog dialog = openExport(activity, "My Addon 1", DESCRIPTION);
        dialog.findViewById(R.id.btnChooseIcon).performClick();
        pick(activity, png("icon.png", 64, Color.RED));
        ok(dialog);
        waitFor(() -> worldList() != null);

        // Each picked file must arrive unchanged at its own path. The two files both named
        // skin.png go to separate entity folders, zombie and cow.
        File pack = new File(addon(), "MyAddon1_resource_pack");
        assertArrayEquals(bytes(zombie), bytes(new File(pack, "textures/entity/zombie/zombie.png")));
        assertArrayEquals(bytes(cow), bytes(new File(pack, "textures/entity/cow/cow.png")));
        String[] armorFiles = {"items/iron_helmet.png", "items/iron_chestplate.png", "items/iron_leggings.png",
                "items/iron_boots.png", "models/armor/iron_1.png"};
        for (int i = 0; i < armorFiles.length; i++) {
            assertArrayEquals(bytes(armor[i]), bytes(new File(pack, "textures/" + armorFiles[i])));
        }
        assertArrayEquals(bytes(tnt), bytes(new File(pack, "textures/blocks/tnt_side.png")));
        // The resource pack's icon is the same thumbnail as in the first test.
        File thumb = new File(activity.getExternalFilesDir(null), "imagechooser/icon-thumb.png");
        assertArrayEquals(bytes(thumb), bytes(new File(pack, "pack_icon.png")));
    }
}
