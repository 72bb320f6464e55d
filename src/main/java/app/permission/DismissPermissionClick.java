/*
 * Dialog button handler that closes the permission activity with a false result through the static
 * closeWithResult helper, whichever button index was clicked.
 */
package app.permission;

import android.content.DialogInterface;

import com.ralroza.easypermissions.RalroZaPermissionActivity;

public class DismissPermissionClick implements DialogInterface.OnClickListener {
    public final RalroZaPermissionActivity activity;

    public DismissPermissionClick(RalroZaPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        RalroZaPermissionActivity.closeWithResult(activity, false);
    }
}
