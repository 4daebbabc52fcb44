/*
 * Drives the ITEMS page: a category and an item are chosen in two spinners, OK opens the item
 * editor, and the menu save adds the item to the page's list. @Before starts the app on the ITEMS
 * tab and keeps that page's view in items, which the instance helpers pass to the static ones.
 * ExportTest reuses the static open and names helpers. Saved results are read from the list's
 * adapter, from ItemsFragment.itemsEditorList, and from the project held by HomeFragment, where
 * edited food values end up.
 */
package co.pellevo.mcpe.addonsmaker;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import co.pellevo.mcpe.addonsmaker.entity.ProjectItem;
import co.pellevo.mcpe.addonsmaker.fragment.HomeFragment;
import co.pellevo.mcpe.addonsmaker.fragment.ItemEditorFragment;
import co.pellevo.mcpe.addonsmaker.fragment.ItemsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ItemsTest {

    MainActivity activity;
    /**
     * The ItemsFragment view that the helpers search for spinners and lists.
     */
    View items;

    @Before
    public void openItemsTab() {
        activity = Host.start();
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
        Host.idle();
        items = ItemsFragment.getInstance().getView();
    }

    /**
     * Same as the static open, on this test's items page.
     */
    ItemEditorFragment open(String category, int item) {
        return open(items, category, item);
    }

    /** On the items page, picks a category by name and an item by position, then presses OK to open the editor. */
    static ItemEditorFragment open(View items, String category, int item) {
        ((Spinner) items.findViewById(R.id.spCategory)).setSelection(names(items, R.id.spCategory).indexOf(category));
        // The item spinner is set only after the category's selection has been processed, so it
        // offers that category's items.
        Host.idle();
        ((Spinner) items.findViewById(R.id.spItems)).setSelection(item);
        Host.idle();
        items.findViewById(R.id.btnOk).performClick();
        Host.idle();
        // Returns the editor singleton that OK has just shown.
        return ItemEditorFragment.getInstance();
    }

    void save() {
        shadowOf(activity).clickMenuItem(R.id.action_save);
        Host.idle();
    }

    /**
     * Same as the static names, on this test's items page.
     */
    List<String> names(int id) {
        return names(items, id);
    }

    /** The names a list or spinner of the items screen offers. */
    static List<String> names(View items, int id) {
        // Typed as AdapterView so that one helper serves both the spinners and the list.
        AdapterView<?> view = items.findViewById(id);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < view.getCount(); i++) {
            // Each adapter entry is a ProjectItem; its file name is the label checked.
            names.add(((ProjectItem) view.getItemAtPosition(i)).getFileName());
        }
        return names;
    }

    @Test
    public void addsAWeaponAFoodAndTntWithAnEditedFieldEach() {
        ItemEditorFragment weapon = open("Weapon", 0);
        // The food fields are hidden for a weapon.
        assertEquals(View.GONE, weapon.getView().findViewById(R.id.layout_food).getVisibility());
        weapon.getView().findViewById(R.id.btnChooseSkin).performClick();
        Host.idle();
        RecyclerView skins = ShadowDialog.getLatestDialog().findViewById(R.id.rvSkin);
        // The dialog's RecyclerView creates no children until it is measured and laid out, so
        // getChildAt(0) would be null without this.
        skins.measure(0, 0);
        skins.layout(0, 0, 500, 500);
        skins.getChildAt(0).performClick();
        save();

        ItemEditorFragment food = open("Food", 0);
        EditText nutrition = food.getView().findViewById(R.id.edtNutrition);
        // Apple, food 0, opens with a nutrition of 4.
        assertEquals("4", nutrition.getText().toString());
        nutrition.setText("9");
        save();

        ItemEditorFragment tnt = open("TNT", 0);
        ((EditText) tnt.getView().findViewById(R.id.edtPower)).setText("7");
        save();

        // Rows follow the order in which the items were saved.
        assertEquals(Arrays.asList("Bow Standby", "Apple", "TNT"), names(R.id.lvItems));
        List<ProjectItem> added = ItemsFragment.getInstance().itemsEditorList;
        // The skin chosen in the dialog is stored on the weapon's item.
        assertEquals("bow/bow_a.png", added.get(0).getSkin());
        // Food values are stored in the project's FoodItems, not only on the list row.
        assertEquals(Integer.valueOf(9), HomeFragment.getInstance().project.getFoodItems().getItems().getApple().getFood().getNutrition());
        assertEquals(7.0, added.get(2).getEntitys().getEntity().getComponents().getExplode().getPower(), 0);
        // Once a TNT is added, its category leaves the category spinner.
        assertFalse(names(R.id.spCategory).contains("TNT"));
    }

    @Test
    public void aSavedFoodReopensWithItsEditedValues() {
        ((EditText) open("Food", 1).getView().findViewById(R.id.edtNutrition)).setText("8");
        save();
        ((ListView) items.findViewById(R.id.lvItems)).performItemClick(null, 0, 0);
        Host.idle();
        EditText nutrition = ItemEditorFragment.getInstance().getView().findViewById(R.id.edtNutrition);
        assertEquals("8", nutrition.getText().toString());
        nutrition.setText("6");
        save();
        // Saving the reopened food replaces its row, so one row remains.
        assertEquals(Arrays.asList("Beef"), names(R.id.lvItems));
        // Re-opened and saved, the row holds the saved item, so its delete removes it.
        ((ListView) items.findViewById(R.id.lvItems)).getChildAt(0).findViewById(R.id.imgDelete).performClick();
        Host.idle();
        assertEquals(0, names(R.id.lvItems).size());
        // Deleting the row leaves the saved nutrition of 6 in the project.
        assertEquals(Integer.valueOf(6), HomeFragment.getInstance().project.getFoodItems().getItems().getBeef().getFood().getNutrition());
    }

    @Test
    public void aNutritionThatIsNoNumberIsRefused() {
        ((EditText) open("Food", 0).getView().findViewById(R.id.edtNutrition)).setText("x");
        // Text that is not a number shows the format toast, and no row is added.
        save();
        assertEquals("Number Format Error !!!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, names(R.id.lvItems).size());
        // A decimal passes the field's check, but nutrition is a whole number.
        ShadowToast.reset();
        ((EditText) ItemEditorFragment.getInstance().getView().findViewById(R.id.edtNutrition)).setText("1.5");
        // Clearing the toasts first means this assert sees a new toast for 1.5, not the one for x.
        save();
        assertEquals("Number Format Error !!!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, names(R.id.lvItems).size());
    }
}
