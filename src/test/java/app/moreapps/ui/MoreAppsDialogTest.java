/*
 * Checks MoreAppsDialog's open counter kept in default shared preferences: the dialog is due on
 * every third open and shows only when it has apps.
 */
package app.moreapps.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;

import app.ads.model.MoreApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsDialogTest {

    @Test
    public void showsOnEveryThirdOpenAndRetriesNextOpenWithoutApps() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        MoreAppsDialog empty = new MoreAppsDialog(activity, Collections.emptyList());
        assertFalse(empty.showIfDue());
        assertFalse(empty.showIfDue());
        assertFalse(empty.showIfDue());
        // Without apps, the due third open leaves the count at 2, so the next open is due again.
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(activity).getInt("more_apps_open_count", 0));

        MoreAppsDialog dialog = new MoreAppsDialog(activity, Collections.singletonList(new MoreApp()));
        // Preferences carry over from the empty dialog, so this first open is the due one; then
        // two opens are skipped and the next one shows.
        assertTrue(dialog.showIfDue());
        assertFalse(dialog.showIfDue());
        assertFalse(dialog.showIfDue());
        assertTrue(dialog.showIfDue());
    }
}
