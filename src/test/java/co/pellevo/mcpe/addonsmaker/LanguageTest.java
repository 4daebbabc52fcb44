/*
 * Changes the app language through the menu's language list, which stores the chosen code under
 * "language" in the default SharedPreferences and offers a restart dialog. Pressing the dialog's
 * positive button requests a new MainActivity. Robolectric only records that intent, so the test
 * builds the restarted activity from it and checks its locale and strings.
 */
package co.pellevo.mcpe.addonsmaker;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @Test
    public void aPickedLanguageIsStoredAndAppliedAfterTheRestart() {
        MainActivity activity = Host.start();
        String[] names = {"English", "Français"};
        // Position 1, French, must give a restarted activity whose locale and strings are French.
        MainActivity french = pick(activity, names, 1, "fr");
        assertEquals("fr", french.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("Tout sélectionner", french.getString(R.string.check_all));
        // Switching back to English restores the English string.
        assertEquals("Select all", pick(french, names, 0, "en").getString(R.string.check_all));
    }

    /** Menu Language, the language at position, RESTART: the restarted activity. */
    private static MainActivity pick(MainActivity activity, String[] names, int position, String code) {
        shadowOf(activity).clickMenuItem(R.id.action_language);
        Host.idle();
        ListView list = activity.findViewById(R.id.list_language);
        // The list offers exactly the given languages in order, checked by each row's title.
        assertEquals(names.length, list.getCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_title)).getText().toString());
        }
        // The choice is stored as soon as the row is clicked, before the restart.
        shadowOf(list).performItemClick(position);
        Host.idle();
        assertEquals(code, PreferenceManager.getDefaultSharedPreferences(activity).getString("language", null));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Host.idle();
        // Robolectric records the started intent instead of launching it.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // Building from the recorded intent starts the activity as the restart would.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        Host.idle();
        return restarted;
    }
}
