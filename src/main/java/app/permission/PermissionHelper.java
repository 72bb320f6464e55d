/*
 * Starts permission requests through PermissionRequestBuilder, checks whether permissions are
 * already granted, and records in default shared preferences which ones have been asked for.
 */
package app.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class PermissionHelper {

    public static PermissionRequestBuilder with(Context context) {
        return new PermissionRequestBuilder(context);
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        // True only when every listed permission is granted; an empty array gives true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Remembers which permissions have been asked for at least once. */
    public static void saveRequestedPermissions(Context context, String[] permissions) {
        // Copies the stored set before adding, so the instance the preferences returned is not
        // changed in place; the union ignores duplicates.
        Set<String> requested = new HashSet<>(PreferenceManager.getDefaultSharedPreferences(context)
                .getStringSet("requested_permissions", new HashSet<>()));
        requested.addAll(Arrays.asList(permissions));
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putStringSet("requested_permissions", requested).apply();
    }
}
