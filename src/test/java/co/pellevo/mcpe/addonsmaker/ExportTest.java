/*
 * Exports an add-on through the menu's export dialog and checks the files it writes on external
 * storage. A valid name, description and at least one saved entity lead to a behavior pack and a
 * resource pack under games/Addons Maker, named after the add-on with spaces removed. The packs
 * are then copied into games/com.mojang, and a "Select world:" list is shown; picking a world
 * copies them into that world, and each install adds the packs' manifest UUIDs to the world pack
 * lists. The export finishes off the main thread, so the tests poll with waitFor. The static
 * helpers are package-visible so that other tests can reuse them.
 */
package co.pellevo.mcpe.addonsmaker;

import android.app.AlertDialog;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import co.pellevo.mcpe.addonsmaker.entity.ProjectItem;
import co.pellevo.mcpe.addonsmaker.food.FoodItems;
import co.pellevo.mcpe.addonsmaker.fragment.AddonFragment;
import co.pellevo.mcpe.addonsmaker.fragment.HomeFragment;
import co.pellevo.mcpe.addonsmaker.fragment.ItemsFragment;
import co.pellevo.mcpe.addonsmaker.fragment.ProjectileFragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import static co.pellevo.mcpe.addonsmaker.Host.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Menu Export writes the two packs, installs them in Minecraft and then in a chosen world. */
@RunWith(RobolectricTestRunner.class)
public class ExportTest {

    /**
     * Long enough to pass the description check, while "Too short" fails it.
     */
    static final String DESCRIPTION = "A zombie with more health";

    /**
     * The folder for the add-on named "My Addon 1": spaces are dropped from the name.
     */
    static File addon() {
        return new File(Environment.getExternalStorageDirectory(), "games/Addons Maker/MyAddon1");
    }

    /** HOME: picks the zombie, taps OK; the editor is left open. */
    static MainActivity openZombie() {
        // Spinner position 3 is Zombie, as EntitiesTest checks.
        MainActivity activity = Host.start();
        HomeFragment home = HomeFragment.getInstance();
        ((Spinner) home.getView().findViewById(R.id.spinner)).setSelection(3);
        Host.idle();
        home.getView().findViewById(R.id.btnOk).performClick();
        Host.idle();
        return activity;
    }

    static void save(MainActivity activity) {
        shadowOf(activity).clickMenuItem(R.id.action_save);
        Host.idle();
    }

    /** On tab page, taps OK under the list fragment and saves the editor that opens. */
    private static void addFirst(MainActivity activity, int page, Fragment list) {
        // Pager pages follow the tab order: 1 is ITEMS and 2 is PROJECTILE.
        AddonFragment.getInstance().viewPager.setCurrentItem(page);
        Host.idle();
        // OK with the list fragment's default selections opens the editor for its first item.
        list.getView().findViewById(R.id.btnOk).performClick();
        Host.idle();
        save(activity);
    }

    /** Menu Export with the dialog filled in; OK is not pressed yet. */
    static MaterialDialog openExport(MainActivity activity, String name, String description) {
        // Export can be reached from any tab page, so callers choose the page first.
        shadowOf(activity).clickMenuItem(R.id.action_export);
        Host.idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txtAddonName)).setText(name);
        ((EditText) dialog.findViewById(R.id.txtAddonDirector)).setText("Steve");
        ((EditText) dialog.findViewById(R.id.txtAddonDescription)).setText(description);
        return dialog;
    }

    /**
     * Presses the positive button; a failed check leaves the dialog showing so that it can be
     * pressed again.
     */
    static void ok(MaterialDialog dialog) {
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Host.idle();
    }

    /** The "Select world:" list export shows once the packs are installed, or null. */
    static AlertDialog worldList() {
        // The result is null when no alert dialog exists, when it is hidden or when it has another
        // title, so waitFor can poll for it.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() && "Select world:".equals(String.valueOf(shadowOf(dialog).getTitle())) ? dialog : null;
    }

    static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Takes the pack UUID from header.uuid in the pack's manifest.json, which the world lists must
     * contain.
     */
    private static String uuid(File pack) throws Exception {
        return new JsonParser().parse(read(new File(pack, "manifest.json"))).getAsJsonObject()
                .getAsJsonObject("header").get("uuid").getAsString();
    }

    @Test
    public void exportsAndInstallsIntoTheChosenWorld() throws Exception {
        // The world is created before the app starts, so the world list that export shows contains
        // it.
        File world = Host.world("w1", "My World", 1000L);
        MainActivity activity = openZombie();
        ((EditText) activity.findViewById(R.id.edHealth)).setText("42");
        save(activity);
        // Adds the first item and the first projectile, so that items.json and the projectile's
        // entity file are also exported.
        addFirst(activity, 1, ItemsFragment.getInstance());
        addFirst(activity, 2, ProjectileFragment.getInstance());
        AddonFragment.getInstance().viewPager.setCurrentItem(0);
        Host.idle();
        ok(openExport(activity, "My Addon 1", DESCRIPTION));
        // Host.waitFor polls up to 200 times with 50 ms pauses, about 10 seconds, before its final
        // assert.
        waitFor(() -> worldList() != null);

        File behavior = new File(addon(), "MyAddon1_behavior_pack");
        File resource = new File(addon(), "MyAddon1_resource_pack");
        // The edited health of 42 is written as the float 42.0.
        assertTrue(read(new File(behavior, "entities/zombie.json")).contains("\"minecraft:health\":{\"value\":42.0"));
        // The first projectile is exported as an entity file, arrow.json.
        assertTrue(new File(behavior, "entities/arrow.json").isFile());
        assertTrue(new File(behavior, "items.json").isFile());
        String manifest = read(new File(behavior, "manifest.json"));
        // The manifest uses the add-on name with its spaces removed, along with the description
        // and the author entered in the dialog.
        assertTrue(manifest.contains("\"name\": \"MyAddon1\"") && manifest.contains(DESCRIPTION) && manifest.contains("Steve"));
        assertTrue(read(new File(resource, "manifest.json")).contains(DESCRIPTION));
        // Before any world is chosen, both packs are already installed in Minecraft's folder and
        // listed there by UUID.
        File mojang = Host.mojang();
        assertTrue(new File(mojang, "behavior_packs/MyAddon1_behavior_pack/entities/zombie.json").isFile());
        assertTrue(new File(mojang, "resource_packs/MyAddon1_resource_pack/manifest.json").isFile());
        assertTrue(read(new File(mojang, "world_behavior_packs.json")).contains(uuid(behavior)));
        assertTrue(read(new File(mojang, "world_resource_packs.json")).contains(uuid(resource)));

        // Item 0 is the only world, My World.
        shadowOf(worldList()).clickOnItem(0);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage) != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage);
        // The confirmation ends with the chosen world's level name.
        assertTrue(message.getText().toString().endsWith("My World !!"));
        assertTrue(new File(world, "behavior_packs/MyAddon1_behavior_pack/entities/zombie.json").isFile());
        assertTrue(new File(world, "resource_packs/MyAddon1_resource_pack/manifest.json").isFile());
        assertTrue(read(new File(world, "world_behavior_packs.json")).contains(uuid(behavior)));
        assertTrue(read(new File(world, "world_resource_packs.json")).contains(uuid(resource)));
        // With no game installed there is nothing to launch: Open closes the dialog and says so.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOpen).performClick();
        // Under Robolectric no game is installed, so Open closes the dialog and shows a toast.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Minecraft is not installed.", ShadowToast.getTextOfLatestToast());
    }

    /** HOME: picks the entity at the spinner's position, taps OK and saves the editor. */
    static void addEntity(MainActivity activity, int position) {
        View home = HomeFragment.getInstance().getView();
        ((Spinner) home.findViewById(R.id.spinner)).setSelection(position);
        Host.idle();
        home.findViewById(R.id.btnOk).performClick();
        Host.idle();
        save(activity);
    }

    /**
     * A second export under a new name must reflect the deletion and the additions made since the
     * first export, plus an edited food.
     */
    @Test
    public void eachExportWritesTheCurrentEntitiesOnceAndTheEditedFood() throws Exception {
        MainActivity activity = Host.start();
        // Positions count in the spinner as it stands after earlier saves: once Cow is saved,
        // position 2 is Zombie.
        addEntity(activity, 0);
        addEntity(activity, 2);
        // MORE has no menu of its own; Export works there as on HOME.
        AddonFragment.getInstance().viewPager.setCurrentItem(5);
        Host.idle();
        ok(openExport(activity, "Zoo Pack 1", DESCRIPTION));
        waitFor(() -> worldList() != null);
        // Closing the world list leaves the first export's packs installed without any world.
        worldList().dismiss();

        AddonFragment.getInstance().viewPager.setCurrentItem(0);
        Host.idle();
        ListView rows = HomeFragment.getInstance().getView().findViewById(R.id.lvEntity);
        // Cow, the first entity saved, is the first row, so deleting row 0 removes it.
        assertEquals("Cow", ((ProjectItem) rows.getAdapter().getItem(0)).getFileName());
        rows.getChildAt(0).findViewById(R.id.imgDelete).performClick();
        Host.idle();
        // After Cow is deleted, position 1 is Skeleton, which the file list asserted below
        // confirms.
        addEntity(activity, 1);
        ((EditText) ItemsTest.open(ItemsFragment.getInstance().getView(), "Food", 0).getView()
                .findViewById(R.id.edtNutrition)).setText("9");
        save(activity);
        ok(openExport(activity, "Zoo Pack 2", DESCRIPTION));
        waitFor(() -> worldList() != null);

        // Zoo Pack 2 gets its own folder, ZooPack2, beside MyAddon1.
        File behavior = new File(addon().getParentFile(), "ZooPack2/ZooPack2_behavior_pack");
        String[] entities = new File(behavior, "entities").list();
        Arrays.sort(entities);
        assertArrayEquals(new String[]{"skeleton.json", "zombie.json"}, entities);
        FoodItems food = new Gson().fromJson(read(new File(behavior, "items.json")), FoodItems.class);
        // Food item 0 is Apple; its edited nutrition of 9 reaches items.json.
        assertEquals(Integer.valueOf(9), food.getItems().getApple().getFood().getNutrition());
    }

    @Test
    public void refusesAShortNameOrDescription() {
        MainActivity activity = openZombie();
        save(activity);
        // "ab" fails the name check before the description is looked at.
        MaterialDialog dialog = openExport(activity, "ab", DESCRIPTION);
        ok(dialog);
        assertEquals(activity.getString(R.string.export_name_required), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.txtAddonName)).setText("My Addon 1");
        ((EditText) dialog.findViewById(R.id.txtAddonDescription)).setText("Too short");
        ok(dialog);
        assertEquals(activity.getString(R.string.export_description_required), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // The parent folder, games/Addons Maker, does not exist, so nothing was written.
        assertFalse(addon().getParentFile().exists());
    }

    /**
     * Valid name and description but no saved entity: export is refused with the dialog left open.
     */
    @Test
    public void refusesWithoutAnEntity() {
        MainActivity activity = Host.start();
        MaterialDialog dialog = openExport(activity, "My Addon 1", DESCRIPTION);
        ok(dialog);
        assertEquals(activity.getString(R.string.export_entity_required), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(addon().getParentFile().exists());
    }
}
