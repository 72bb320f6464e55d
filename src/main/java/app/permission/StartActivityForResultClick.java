/*
 * Dialog button handler that starts a prepared Intent for a result on the permission activity. The
 * request code given at construction comes back in onActivityResult, so the activity can match the
 * returning screen to this click.
 */
package app.permission;

import android.content.DialogInterface;
import android.content.Intent;

import com.ralroza.easypermissions.RalroZaPermissionActivity;

public class StartActivityForResultClick implements DialogInterface.OnClickListener {
    public final RalroZaPermissionActivity activity;
    public final Intent intent;
    public final int requestCode;

    public StartActivityForResultClick(RalroZaPermissionActivity activity, Intent intent, int requestCode) {
        this.activity = activity;
        this.intent = intent;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.startActivityForResult(intent, requestCode);
    }
}
