/*
 * Dialog button handler that passes the list given at construction to the permission activity's
 * requestPermissions, whichever button index was clicked.
 */
package app.permission;

import android.content.DialogInterface;

import com.ralroza.easypermissions.RalroZaPermissionActivity;

import java.util.ArrayList;

public class RequestPermissionsClick implements DialogInterface.OnClickListener {
    public final RalroZaPermissionActivity activity;
    /**
     * Held by reference, so changes made to the list before the click are seen.
     */
    public final ArrayList<String> permissions;

    public RequestPermissionsClick(RalroZaPermissionActivity activity, ArrayList<String> permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.requestPermissions(permissions);
    }
}
