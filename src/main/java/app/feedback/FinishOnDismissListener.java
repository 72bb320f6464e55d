/*
 * Ends the feedback activity whenever the dialog this listener is attached to is dismissed,
 * whatever caused the dismissal.
 */
package app.feedback;

import android.content.DialogInterface;

import com.ralroza.feedback.FeedbackActivity;

public class FinishOnDismissListener implements DialogInterface.OnDismissListener {

    public final FeedbackActivity activity;

    public FinishOnDismissListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
