/*
 * Shows the send menu item only while the app bar is fully collapsed (state 1) and hides it in the
 * expanded or idle states.
 */
package app.feedback;

import com.ralroza.feedback.FeedbackActivity;
import com.google.android.material.appbar.AppBarLayout;

public class FeedbackAppBarListener extends AppBarStateListener {

    public final FeedbackActivity activity;

    public FeedbackAppBarListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, int state) {
        // getSendMenuItem can return null, so it is checked before use.
        if (FeedbackActivity.getSendMenuItem(activity) != null)
            FeedbackActivity.getSendMenuItem(activity).setVisible(state == 1);
    }

}
