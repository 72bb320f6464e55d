/*
 * A Runnable that removes the error shown on a TextInputLayout by passing null to setError, so the
 * clearing can be handed to anything that runs a Runnable.
 */
package app.feedback;

import com.ralroza.feedback.FeedbackActivity;
import com.google.android.material.textfield.TextInputLayout;

public class ClearErrorRunnable implements Runnable {
    public final FeedbackActivity activity;
    public final TextInputLayout layout;

    public ClearErrorRunnable(FeedbackActivity activity, TextInputLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.setError(null);
    }
}
