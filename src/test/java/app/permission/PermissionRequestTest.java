/*
 * Robolectric tests that drive a storage permission request from PermissionHelper's builder
 * through RalroZaPermissionActivity and check what the listener receives. The listener writes
 * granted, or denied with the list, into result. The helpers start the permission screen, feed it
 * a denial and press dialog buttons.
 */
package app.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.ralroza.easypermissions.RalroZaPermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestTest {
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private final Application app = RuntimeEnvironment.getApplication();
    private String result;

    private final PermissionListener listener = new PermissionListener() {
        @Override
        public void onPermissionGranted() {
            result = "granted";
        }

        @Override
        public void onPermissionDenied(@NonNull ArrayList<String> deniedPermissions) {
            result = "denied " + deniedPermissions;
        }
    };

    /** Requests the storage permission and opens the permission screen it starts. */
    private RalroZaPermissionActivity request() {
        // No rationale is set, so the screen's onCreate, run by setup, asks the system for the
        // permission at once.
        PermissionHelper.with(app).setPermissions(STORAGE).setPermissionListener(listener).request();
        // request starts the screen through the application, so the intent is read back from it
        // and launched by hand.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(RalroZaPermissionActivity.class, intent).setup().get();
    }

    private static void deny(RalroZaPermissionActivity activity) {
        // -1 is PackageManager.PERMISSION_DENIED; the screen ignores the array and rechecks, and
        // the permission is still missing.
        activity.onRequestPermissionsResult(10, new String[]{STORAGE}, new int[]{-1});
    }

    private static void click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idling the main looper lets work posted by the click run before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void alreadyGrantedAnswersAtOnce() {
        shadowOf(app).grantPermissions(STORAGE);
        // With the permission already granted, the builder answers synchronously and starts no
        // screen.
        PermissionHelper.with(app).setPermissions(STORAGE).setPermissionListener(listener).request();
        assertEquals("granted", result);
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void askedThenGranted() {
        RalroZaPermissionActivity activity = request();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Collections.singletonList(STORAGE), java.util.Arrays.asList(asked.requestedPermissions));
        // The permission is granted before the result call because the screen reads the current
        // grant, not grantResults.
        shadowOf(app).grantPermissions(STORAGE);
        activity.onRequestPermissionsResult(10, new String[]{STORAGE}, new int[]{0});
        assertEquals("granted", result);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedThenClosedGivesTheDeniedList() {
        RalroZaPermissionActivity activity = request();
        deny(activity);
        // The deny dialog's negative button closes the screen and reports the denied list.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("denied [" + STORAGE + "]", result);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedThenSettingsChecksAgainOnReturn() {
        RalroZaPermissionActivity activity = request();
        deny(activity);
        // No setting_button_text was given, so the positive button uses the default Settings
        // string.
        assertEquals("Settings", ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        click(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals(70, settings.requestCode);

        shadowOf(app).grantPermissions(STORAGE);
        // RESULT_CANCELED is enough: on request code 70 the screen rechecks whatever the result
        // code, and the permission is now granted.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals("granted", result);
        assertTrue(activity.isFinishing());
    }
}
