/*
 * Dialog button handler that starts whichever settings action was given at construction, with this
 * app's package URI as data. It waits for a result under the given request code, so the activity
 * can tell which screen it came back from.
 */
package app.permission;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ralroza.easypermissions.RalroZaPermissionActivity;

public class OpenSettingsIntentClick implements DialogInterface.OnClickListener {
    public final RalroZaPermissionActivity activity;
    public final String action;
    public final int requestCode;

    public OpenSettingsIntentClick(RalroZaPermissionActivity activity, String action, int requestCode) {
        this.activity = activity;
        this.action = action;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.startActivityForResult(new Intent(action, Uri.parse("package:" + activity.getPackageName())),
                requestCode);
    }
}
