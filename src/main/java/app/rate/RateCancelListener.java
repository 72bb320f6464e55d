/*
 * Cancel handler that RateDialog.show() attaches when the prompt opened in landscape; it undoes
 * the forced portrait orientation and then passes the cancel on.
 */
package app.rate;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;

public class RateCancelListener implements DialogInterface.OnCancelListener {

    public final RateDialog rateDialog;

    public RateCancelListener(RateDialog rateDialog) {
        this.rateDialog = rateDialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        RateDialog.getActivity(rateDialog).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Forwards the cancel only when the caller set a cancel listener.
        if (RateDialog.getCancelListener(rateDialog) != null) {
            RateDialog.getCancelListener(rateDialog).onCancel(dialog);
        }
    }
}
