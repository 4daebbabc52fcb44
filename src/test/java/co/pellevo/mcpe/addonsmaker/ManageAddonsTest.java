/*
 * Builds Minecraft worlds with packs on external storage and drives the MANAGE ADDONS tab, which
 * lists worlds with the most recently modified first. Clicking a world opens a dialog of its
 * packs, or shows a toast when it has none; removing checked packs deletes their folders and
 * rewrites the world's pack lists. Removal finishes off the main thread, so the test waits for its
 * toast.
 */
package co.pellevo.mcpe.addonsmaker;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ManageAddonsTest {

    /** A pack folder with its v4 manifest, and its entry in the world's list. */
    private static String pack(File world, String kind, String name, String uuid) throws IOException {
        Utils.writeFile("{\"format_version\":1,\"header\":{\"name\":\"" + name + "\",\"uuid\":\"" + uuid
                + "\",\"version\":[1,0,0]}}", new File(world, kind + "_packs/" + name + "_" + kind + "/manifest.json").getPath());
        return "{\"pack_id\":\"" + uuid + "\",\"version\":[1,0,0]}";
    }

    /**
     * Gives the world two packs, Alpha and Beta, each with a behavior part and a resource part
     * under distinct UUIDs.
     */
    private static void packs(File world) throws IOException {
        Utils.writeFile("[" + pack(world, "behavior", "Alpha", "a-b") + "," + pack(world, "behavior", "Beta", "b-b") + "]",
                new File(world, "world_behavior_packs.json").getPath());
        Utils.writeFile("[" + pack(world, "resource", "Alpha", "a-r") + "," + pack(world, "resource", "Beta", "b-r") + "]",
                new File(world, "world_resource_packs.json").getPath());
    }

    private static String read(File world, String name) throws IOException {
        return new String(Files.readAllBytes(new File(world, name).toPath()), "UTF-8");
    }

    /**
     * Tab 4 is MANAGE ADDONS.
     */
    private static ListView openManageAddons(MainActivity activity) {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(4).select();
        Host.idle();
        return activity.findViewById(R.id.lvWorld);
    }

    /**
     * Reads a row's name from a freshly inflated row view.
     */
    private static String row(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.txtName)).getText().toString();
    }

    @Test
    public void removesTheCheckedPackFromTheNewestWorld() throws Exception {
        Host.world("old", "Old World", 1000000000000L);
        File world = Host.world("new", "New World", 1600000000000L);
        packs(world);
        // Creating folders inside the world updates its modification time, so the intended time is
        // set again.
        world.setLastModified(1600000000000L);
        MainActivity activity = Host.start();
        ListView worlds = openManageAddons(activity);
        // The newer world is listed first.
        assertEquals("New World", row(worlds, 0));
        assertEquals("Old World", row(worlds, 1));

        shadowOf(worlds).performItemClick(0);
        Host.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView packs = dialog.findViewById(R.id.lvAddon);
        assertEquals("Alpha", row(packs, 0));
        assertEquals("Beta", row(packs, 1));
        ((CheckBox) packs.getAdapter().getView(0, null, packs).findViewById(R.id.cbAddon)).setChecked(true);
        dialog.findViewById(R.id.btnRemove).performClick();
        // The removal runs off the main thread, so the test waits for its success toast.
        Host.waitFor(() -> "Delete successful".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("Delete successful", ShadowToast.getTextOfLatestToast());
        // Only Alpha's folders are deleted; Beta's remain.
        assertFalse(new File(world, "behavior_packs/Alpha_behavior").exists());
        assertFalse(new File(world, "resource_packs/Alpha_resource").exists());
        assertTrue(new File(world, "behavior_packs/Beta_behavior/manifest.json").exists());
        assertTrue(new File(world, "resource_packs/Beta_resource/manifest.json").exists());
        // Each list keeps only Beta's entry, written as compact JSON.
        assertEquals("[{\"pack_id\":\"b-b\",\"version\":[1,0,0]}]", read(world, "world_behavior_packs.json"));
        assertEquals("[{\"pack_id\":\"b-r\",\"version\":[1,0,0]}]", read(world, "world_resource_packs.json"));
    }

    @Test
    public void selectAllChecksEveryPackOfEachOpenedWorldAndAWorldWithoutPacksHasNone() throws Exception {
        // The empty world is older, so it is row 1 and the full world is row 0.
        Host.world("empty", "Empty World", 1000000000000L);
        packs(Host.world("full", "Full World", 1600000000000L));
        ListView worlds = openManageAddons(Host.start());

        shadowOf(worlds).performItemClick(1);
        Host.idle();
        // A world with no packs shows a toast and opens no dialog.
        assertEquals("No Addon found!!!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());

        // The first press checks every pack, also in a world opened after one that was left unselected.
        for (int round = 0; round < 2; round++) {
            // Each round reopens the full world, so the label and checks start over.
            shadowOf(worlds).performItemClick(0);
            Host.idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ListView packs = dialog.findViewById(R.id.lvAddon);
            TextView selectAll = dialog.findViewById(R.id.btnSelectAll);
            // The button starts as "Select all" in each newly opened dialog.
            assertEquals("Select all", selectAll.getText().toString());
            selectAll.performClick();
            for (int i = 0; i < 2; i++) {
                // One press checks both packs.
                assertTrue(((CheckBox) packs.getAdapter().getView(i, null, packs).findViewById(R.id.cbAddon)).isChecked());
            }
            // After the press, the button offers to undo the selection.
            assertEquals("Unselect all", selectAll.getText().toString());
            dialog.findViewById(R.id.btnCancel).performClick();
            Host.idle();
        }
    }
}
