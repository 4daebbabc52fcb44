/*
 * Opens the projectile tab, picks a projectile from its spinner, edits it in the projectile
 * editor, and saves through the menu. It then checks the saved list and the model behind it. The
 * spinner works like a pool: saving a kind removes it from the spinner, and deleting the saved row
 * puts it back. The second test covers the explode switch, which writes a component group and an
 * event, and shows that switching it off again leaves the events in place.
 */
package co.pellevo.mcpe.addonsmaker;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;

import co.pellevo.mcpe.addonsmaker.entity.Entitys;
import co.pellevo.mcpe.addonsmaker.entity.ProjectItem;
import co.pellevo.mcpe.addonsmaker.fragment.EditorProjectileFragment;
import co.pellevo.mcpe.addonsmaker.fragment.ProjectileFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProjectilesTest {

    MainActivity activity;

    @Before
    public void openProjectileTab() {
        // Tab index 2 is the projectile tab.
        activity = Host.start();
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(2).select();
        Host.idle();
    }

    Spinner spinner() {
        return ProjectileFragment.getInstance().getView().findViewById(R.id.spItems);
    }

    /** Picks the projectile at the position, presses OK and returns the editor's view. */
    View open(int position) {
        // The selection is settled with Host.idle before OK is clicked, so the editor opens for
        // this position.
        spinner().setSelection(position);
        Host.idle();
        ProjectileFragment.getInstance().getView().findViewById(R.id.btnOk).performClick();
        Host.idle();
        return EditorProjectileFragment.getInstance().getView();
    }

    void save() {
        shadowOf(activity).clickMenuItem(R.id.action_save);
        Host.idle();
    }

    @Test
    public void addsAProjectileWithAnEditedPower() {
        // Three kinds are offered at first. After kind 1 is saved, two remain and none of them has
        // its res; deleting the saved row brings the count back to 3.
        assertEquals(3, spinner().getCount());
        ProjectItem picked = (ProjectItem) spinner().getItemAtPosition(1);
        View editor = open(1);
        ((EditText) editor.findViewById(R.id.edPower)).setText("2.5");
        ((EditText) editor.findViewById(R.id.ed_name)).setText("Fire Ball");
        save();

        ListView list = ProjectileFragment.getInstance().getView().findViewById(R.id.lvEntity);
        assertEquals(1, list.getAdapter().getCount());
        ProjectItem saved = (ProjectItem) list.getAdapter().getItem(0);
        assertEquals(picked.getRes(), saved.getRes());
        // The text 2.5 is stored as a double; 2.5 is exact in binary, so the assert can use a
        // delta of 0.
        assertEquals(2.5, saved.getEntitys().getEntity().getComponents().getProjectile().getPower(), 0);
        assertEquals(2, spinner().getCount());
        for (int i = 0; i < spinner().getCount(); i++) {
            assertNotEquals(picked.getRes(), ((ProjectItem) spinner().getItemAtPosition(i)).getRes());
        }

        // Re-opened and saved, the row holds the saved projectile, so its delete removes it.
        shadowOf(list).performItemClick(0);
        // Clicking the row reopens the editor on the saved projectile. Saving it again keeps one
        // row, whose delete button then empties the list.
        Host.idle();
        save();
        list.getChildAt(0).findViewById(R.id.imgDelete).performClick();
        Host.idle();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(3, spinner().getCount());
    }

    @Test
    public void anExplodingProjectileGetsTheExplodeGroupAndEvent() {
        View editor = open(0);
        ((Switch) editor.findViewById(R.id.swExplode)).setChecked(true);
        ((EditText) editor.findViewById(R.id.edtPower)).setText("3");
        save();

        // entityEditorList is read directly to reach the saved Entitys model rather than the
        // list's views.
        Entitys saved = ProjectileFragment.getInstance().entityEditorList.get(0).getEntitys();
        assertEquals(3.0, saved.getEntity().getComponent_groups().getExploding().getExplode().getPower(), 0);
        assertNotNull(saved.getEntity().getEvents().getExplode());

        // Re-opened with explode switched off, it keeps its events.
        shadowOf((ListView) ProjectileFragment.getInstance().getView().findViewById(R.id.lvEntity)).performItemClick(0);
        Host.idle();
        ((Switch) EditorProjectileFragment.getInstance().getView().findViewById(R.id.swExplode)).setChecked(false);
        save();
        // Turning explode off and saving leaves getEvents() non-null.
        assertNotNull(ProjectileFragment.getInstance().entityEditorList.get(0).getEntitys().getEntity().getEvents());
    }
}
