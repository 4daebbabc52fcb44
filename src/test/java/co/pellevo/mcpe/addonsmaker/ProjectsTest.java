/*
 * Covers a project's lifecycle: fill the entity, projectile and item tabs, save them under a name,
 * open the project again after a fresh start, then delete it. It also checks that New project
 * clears all three lists and relaunches MainActivity, and that the saved-projects screen starts
 * empty. openProjects turns the intent recorded for the menu's start into a real
 * OpenProjectActivity, because a started activity is recorded here and not launched. The final
 * check reads saved projects through a new SharedPreference on the application, so it sees what
 * was stored, not what was on screen.
 */
package co.pellevo.mcpe.addonsmaker;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import co.pellevo.mcpe.addonsmaker.fragment.AddonFragment;
import co.pellevo.mcpe.addonsmaker.fragment.HomeFragment;
import co.pellevo.mcpe.addonsmaker.fragment.ItemEditorFragment;
import co.pellevo.mcpe.addonsmaker.fragment.ItemsFragment;
import co.pellevo.mcpe.addonsmaker.fragment.ProjectileFragment;
import co.pellevo.mcpe.addonsmaker.model.SharedPreference;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProjectsTest {

    @Test
    public void saveThenOpenAndDeleteAProjectAfterRestart() {
        MainActivity first = Host.start();
        ExportTest.addEntity(first, 0);
        // OK on the projectile page adds its current spinner pick, and the menu's Save stores it.
        tapOkAndSave(first, ProjectileFragment.getInstance().getView());
        ((EditText) ItemsTest.open(ItemsFragment.getInstance().getView(), "Food", 0).getView().findViewById(R.id.edtNutrition)).setText("9");
        // The food item's nutrition of 9 is saved here and read back after the project is
        // reopened.
        shadowOf(first).clickMenuItem(R.id.action_save);
        Host.idle();
        // MANAGE ADDONS has no menu of its own; Save works there as on HOME.
        AddonFragment.getInstance().viewPager.setCurrentItem(4);
        Host.idle();
        // Save project opens a dialog asking for name, author and description.
        shadowOf(first).clickMenuItem(R.id.action_save_project);
        Host.idle();
        MaterialDialog save = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) save.findViewById(R.id.txtAddonName)).setText("My Cows");
        ((EditText) save.findViewById(R.id.txtAddonDirector)).setText("Ann");
        ((EditText) save.findViewById(R.id.txtAddonDescription)).setText("A herd of cows");
        // The name typed with a space is listed later as MyCows, so spaces are dropped from the
        // saved name.
        save.getActionButton(DialogAction.POSITIVE).performClick();
        Host.idle();

        // A second Host.start gives an activity whose HOME list is empty, so the saved project
        // exists only in storage until it is opened.
        MainActivity again = Host.start();
        assertEquals(0, HomeFragment.getInstance().entityEditorList.size());
        ExportTest.addEntity(again, 1);
        OpenProjectActivity open = openProjects(again);
        RecyclerView grid = open.findViewById(R.id.rvProjects);
        assertEquals(1, grid.getAdapter().getItemCount());
        View card = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("MyCows", ((TextView) card.findViewById(R.id.txtAddonName)).getText().toString());
        // Clicking a card loads the project and finishes OpenProjectActivity.
        card.performClick();
        Host.idle();
        assertTrue(open.isFinishing());
        assertEquals("Cow", HomeFragment.getInstance().entityEditorList.get(0).getFileName());
        assertEquals(1, rows(HomeFragment.getInstance().getView(), R.id.lvEntity));
        ListView home = HomeFragment.getInstance().getView().findViewById(R.id.lvEntity);
        assertEquals("Cow", ((TextView) home.getChildAt(0).findViewById(R.id.txtName)).getText().toString());
        assertEquals(1, rows(ItemsFragment.getInstance().getView(), R.id.lvItems));
        assertEquals(1, rows(ProjectileFragment.getInstance().getView(), R.id.lvEntity));
        ((ListView) ItemsFragment.getInstance().getView().findViewById(R.id.lvItems)).performItemClick(null, 0, 0);
        Host.idle();
        assertEquals("9", ((EditText) ItemEditorFragment.getInstance().getView().findViewById(R.id.edtNutrition)).getText().toString());
        again.onBackPressed();
        Host.idle();

        open = openProjects(again);
        grid = open.findViewById(R.id.rvProjects);
        // The card's close button asks for confirmation, and that dialog's negative button is the
        // one that deletes: both the grid and the stored projects drop to 0.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnClose).performClick();
        Host.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertEquals(0, grid.getAdapter().getItemCount());
        // A new SharedPreference reads the stored data, so this proves the deletion reached
        // storage and not only the adapter.
        assertEquals(0, new SharedPreference(RuntimeEnvironment.getApplication()).getProject().size());
    }

    @Test
    public void newProjectClearsTheListsAndRestarts() {
        MainActivity activity = Host.start();
        ExportTest.addEntity(activity, 1);
        tapOkAndSave(activity, ProjectileFragment.getInstance().getView());
        tapOkAndSave(activity, ItemsFragment.getInstance().getView());
        // The fragment is held in a local so the check reads the instance that was showing when
        // New project ran.
        HomeFragment home = HomeFragment.getInstance();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_new_project));
        Host.idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Host.idle();
        assertEquals(0, home.entityEditorList.size());
        assertEquals(0, ItemsFragment.getInstance().itemsEditorList.size());
        assertEquals(0, ProjectileFragment.getInstance().entityEditorList.size());
        // New project starts MainActivity and finishes this activity. The new activity is built
        // from that intent so its lists can be checked empty after the relaunch.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        Robolectric.buildActivity(MainActivity.class, restart).setup();
        Host.idle();
        assertEquals(0, rows(HomeFragment.getInstance().getView(), R.id.lvEntity));
        assertEquals(0, rows(ItemsFragment.getInstance().getView(), R.id.lvItems));
        assertEquals(0, rows(ProjectileFragment.getInstance().getView(), R.id.lvEntity));
    }

    @Test
    public void theSavedProjectsScreenOpensWithNothingSaved() {
        RecyclerView grid = openProjects(Host.start()).findViewById(R.id.rvProjects);
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    /**
     * OK adds the page's current pick, then the menu's Save stores it.
     */
    private static void tapOkAndSave(MainActivity activity, View page) {
        page.findViewById(R.id.btnOk).performClick();
        Host.idle();
        shadowOf(activity).clickMenuItem(R.id.action_save);
        Host.idle();
    }

    private static int rows(View page, int list) {
        // The count is of laid-out child views of the ListView, which here equals the saved rows.
        return ((ListView) page.findViewById(list)).getChildCount();
    }

    private static OpenProjectActivity openProjects(MainActivity activity) {
        shadowOf(activity).clickMenuItem(R.id.action_open_project);
        // Clicking the menu only records the intent; building from it with setup() takes
        // OpenProjectActivity through create, start and resume.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        OpenProjectActivity open = Robolectric.buildActivity(OpenProjectActivity.class, intent).setup().get();
        Host.idle();
        return open;
    }
}
