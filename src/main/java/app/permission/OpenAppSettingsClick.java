/*
 * Dialog button handler that opens the system app details settings screen for this app's package.
 * The screen is started for a result, so the permission activity is called back when the user
 * returns from it.
 */
package app.permission;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.ralroza.easypermissions.RalroZaPermissionActivity;

public class OpenAppSettingsClick implements DialogInterface.OnClickListener {
    public final RalroZaPermissionActivity activity;

    public OpenAppSettingsClick(RalroZaPermissionActivity activity) {
        this.activity = activity;
    }

    /**
     * The package: URI built from getPackageName selects this app's own details page.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // request code for returning from the app details settings screen
        activity.startActivityForResult(new Intent
                        (Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri
                                .parse("package:" + activity.getPackageName())),
                70);
    }
}
