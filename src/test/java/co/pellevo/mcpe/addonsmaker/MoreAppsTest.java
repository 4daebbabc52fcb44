/*
 * Opens the sixth tab and checks that the more-apps list shows exactly two rows, in a fixed order.
 * It then clicks each row and reads the intent the activity started: the first opens a store
 * details page through a market URI, and the second opens an ordinary web page.
 */
package co.pellevo.mcpe.addonsmaker;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    @Test
    public void listsTheShippedAppsAndOpensTheirPages() {
        MainActivity activity = Host.start();
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(5).select();
        Host.idle();
        RecyclerView apps = activity.findViewById(R.id.rvMoreApp);
        // getChildCount counts the row views that are laid out, so two means both entries are on
        // screen after the tab settles.
        assertEquals(2, apps.getChildCount());
        assertEquals("Skins Maker", ((TextView) apps.getChildAt(0).findViewById(R.id.txtName)).getText().toString());
        assertEquals("Maps Guide", ((TextView) apps.getChildAt(1).findViewById(R.id.txtName)).getText().toString());

        apps.getChildAt(0).performClick();
        // getNextStartedActivity removes the oldest recorded start, so each click's intent is read
        // right after the click that produced it.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.skinsmaker", store.getDataString());
        apps.getChildAt(1).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.example.com/maps-guide", link.getDataString());
    }
}
