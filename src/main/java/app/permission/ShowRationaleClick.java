/*
 * Dialog button handler that makes the permission activity show its rationale for the given
 * permissions through the static showRationale helper, ignoring which button was pressed.
 */
package app.permission;

import android.content.DialogInterface;

import com.ralroza.easypermissions.RalroZaPermissionActivity;

import java.util.ArrayList;

public class ShowRationaleClick implements DialogInterface.OnClickListener {
    public final RalroZaPermissionActivity activity;
    /**
     * The same list object passed in is kept and handed on at click time.
     */
    public final ArrayList<String> permissions;

    public ShowRationaleClick(RalroZaPermissionActivity activity, ArrayList<String> permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        RalroZaPermissionActivity.showRationale(activity, permissions);
    }
}
