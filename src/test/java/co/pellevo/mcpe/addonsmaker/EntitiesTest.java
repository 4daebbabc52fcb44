/*
 * Drives the entity screens of the running app under Robolectric: HOME's spinner and OK open the
 * editor, the menu save adds the entity to HOME's list, and a row's click or delete reopens or
 * removes it. After every click or selection, Host.idle() runs the main looper so that fragment
 * changes land before views are read. The tests reach the fragments through their getInstance()
 * accessors and HOME's public entityEditorList, so they rely on these being the instances the
 * activity shows. The last test parses Components JSON with Gson alone, without the activity.
 */
package co.pellevo.mcpe.addonsmaker;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import co.pellevo.mcpe.addonsmaker.entity.ProjectItem;
import co.pellevo.mcpe.addonsmaker.entity.components.Components;
import co.pellevo.mcpe.addonsmaker.fragment.EditorFragment;
import co.pellevo.mcpe.addonsmaker.fragment.HomeFragment;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EntitiesTest {

    @Test
    public void pickEditSaveAndReopenAnEntity() {
        MainActivity activity = Host.start();
        HomeFragment home = HomeFragment.getInstance();
        Spinner spinner = home.getView().findViewById(R.id.spinner);
        String[] names = {"Cow", "Player", "Skeleton", "Zombie"};
        // The spinner offers four entities in alphabetical order; the loop below checks each row's
        // name and icon.
        assertEquals(names.length, spinner.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            // Passing a null convertView makes the adapter inflate a fresh row, so rows can be
            // checked without laying out the spinner.
            View row = spinner.getAdapter().getView(i, null, spinner);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.txtName)).getText().toString());
            assertNotNull(((ImageView) row.findViewById(R.id.icon)).getDrawable());
        }
        // Position 3 is Zombie, the last entry in names.
        spinner.setSelection(3);
        Host.idle();
        // Picking an entity also fills HOME's preview image.
        assertNotNull(((ImageView) home.getView().findViewById(R.id.img_animal)).getDrawable());

        home.getView().findViewById(R.id.btnOk).performClick();
        Host.idle();
        View editor = EditorFragment.getInstance().getView();
        // OK replaces HOME with the editor in frame_container.
        assertSame(EditorFragment.getInstance(), activity.getSupportFragmentManager().findFragmentById(R.id.frame_container));
        // The editor starts from the zombie's defaults: the lowercase name and a health of 20,
        // shown with a decimal point.
        assertEquals("zombie", text(editor, R.id.ed_name));
        assertEquals("20.0", text(editor, R.id.edHealth));
        ((EditText) editor.findViewById(R.id.ed_name)).setText("zed");
        ((EditText) editor.findViewById(R.id.edHealth)).setText("35");
        shadowOf(activity).clickMenuItem(R.id.action_save);
        Host.idle();

        ListView list = home.getView().findViewById(R.id.lvEntity);
        // One save gives one row, which keeps the display name Zombie even though the name field
        // was changed to zed.
        assertEquals(1, list.getChildCount());
        assertEquals("Zombie", ((ProjectItem) list.getAdapter().getItem(0)).getFileName());
        // A saved entity leaves the spinner, so Cow, Player and Skeleton remain in their old
        // order.
        assertEquals(3, spinner.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], ((ProjectItem) spinner.getAdapter().getItem(i)).getFileName());
        }

        // Clicking the saved row reopens the editor with the saved values; health 35 comes back as
        // 35.0.
        shadowOf(list).performItemClick(0);
        Host.idle();
        editor = EditorFragment.getInstance().getView();
        assertEquals("zed", text(editor, R.id.ed_name));
        assertEquals("35.0", text(editor, R.id.edHealth));
        shadowOf(activity).clickMenuItem(R.id.action_save);
        Host.idle();
        // Saving a reopened entity replaces its row rather than adding a second one, so the count
        // stays at 1.
        assertEquals(1, list.getAdapter().getCount());

        // The re-opened, saved row's delete removes it and puts Zombie back in the spinner once.
        list.getChildAt(0).findViewById(R.id.imgDelete).performClick();
        Host.idle();
        assertEquals(0, list.getAdapter().getCount());
        // The deleted Zombie returns once, at the end, giving four entries again.
        assertEquals(4, spinner.getAdapter().getCount());
        assertEquals("Zombie", ((ProjectItem) spinner.getAdapter().getItem(3)).getFileName());
    }

    /**
     * A health that is not a number shows the format toast, keeps the editor open and adds nothing
     * to HOME's list.
     */
    @Test
    public void refusesAHealthThatIsNotANumber() {
        MainActivity activity = Host.start();
        HomeFragment home = HomeFragment.getInstance();
        home.getView().findViewById(R.id.btnOk).performClick();
        Host.idle();
        ((EditText) EditorFragment.getInstance().getView().findViewById(R.id.edHealth)).setText("ten");
        shadowOf(activity).clickMenuItem(R.id.action_save);
        Host.idle();
        assertEquals("Number Format Error !!!", ShadowToast.getTextOfLatestToast());
        assertSame(EditorFragment.getInstance(), activity.getSupportFragmentManager().findFragmentById(R.id.frame_container));
        assertEquals(0, home.entityEditorList.size());
    }

    /**
     * With no selection made, OK opens the spinner's first entity, Cow. The box is resized from
     * the last saved scale, not compounded: scale 1.5 gives 1.35 by 1.95, and then scale 2 gives
     * 1.35 / 1.5 * 2 = 1.8 by 2.6, where compounding would give 2.7.
     */
    @Test
    public void scaleResizesTheBoxFromTheOldScaleAndFireImmuneSwitchesOff() {
        MainActivity activity = Host.start();
        HomeFragment home = HomeFragment.getInstance();
        ListView list = home.getView().findViewById(R.id.lvEntity);
        home.getView().findViewById(R.id.btnOk).performClick();
        Host.idle();
        String[] scales = {"1.5", "2"};
        double[][] boxes = {{1.35, 1.95}, {1.8, 2.6}};
        for (int i = 0; i < 2; i++) {
            // From the second round on, the saved row is reopened so that its stored scale is the
            // old one.
            if (i > 0) {
                shadowOf(list).performItemClick(0);
                Host.idle();
            }
            View editor = EditorFragment.getInstance().getView();
            ((EditText) editor.findViewById(R.id.edScale)).setText(scales[i]);
            ((Switch) editor.findViewById(R.id.swFireImmune)).setChecked(i == 0);
            shadowOf(activity).clickMenuItem(R.id.action_save);
            Host.idle();
            Components cow = home.entityEditorList.get(0).getEntitys().getEntity().getComponents();
            assertEquals(boxes[i][0], cow.getCollisionBox().getWidth(), 1e-9);
            assertEquals(boxes[i][1], cow.getCollisionBox().getHeight(), 1e-9);
            assertEquals(i == 0, cow.isFire_immune());
        }
        // When fire immunity is off, the key is left out of the serialized entity rather than
        // written as false.
        assertFalse(new Gson().toJson(home.entityEditorList.get(0).getEntitys()).contains("fire_immune"));
    }

    /**
     * An empty JSON object under the fire_immune key counts as true, and a behavior key containing
     * a dot is written back unchanged.
     */
    @Test
    public void readsFireImmuneGivenAsAnObjectAndBehaviorKeys() {
        Gson gson = new Gson();
        Components c = gson.fromJson("{\"minecraft:fire_immune\":{},"
                + "\"minecraft:behavior.stay_while_sitting\":{\"priority\":3}}", Components.class);
        assertTrue(c.isFire_immune());
        assertTrue(gson.toJson(c).contains("\"minecraft:behavior.stay_while_sitting\":{\"priority\":3}"));
    }

    /**
     * Reads the text of the TextView with the given id below root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
