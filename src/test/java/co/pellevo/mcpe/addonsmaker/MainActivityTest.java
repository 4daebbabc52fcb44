/*
 * Checks that the app opens on the add-on tabs: AddonFragment fills frame_container and shows six
 * tabs with the given titles in order.
 */
package co.pellevo.mcpe.addonsmaker;

import android.support.design.widget.TabLayout;

import co.pellevo.mcpe.addonsmaker.fragment.AddonFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithTheAddonTabs() {
        MainActivity activity = Host.start();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof AddonFragment);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // The other tests select tabs and pager pages by these positions.
        String[] titles = {"HOME", "ITEMS", "PROJECTILE", "SHOWCASE", "MANAGE ADDONS", "MORE"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
    }
}
