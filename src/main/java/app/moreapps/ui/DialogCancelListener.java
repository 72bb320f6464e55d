package app.moreapps.ui;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;

/**
 * Set as the cancel listener only when showIfDue turned a landscape activity to portrait. cancel()
 * fires it; dismiss() does not.
 */
public class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final MoreAppsDialog dialog;

    public DialogCancelListener(MoreAppsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Restore the landscape orientation that was switched to portrait for the dialog
        this.dialog.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
