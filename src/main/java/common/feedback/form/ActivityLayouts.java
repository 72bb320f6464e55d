/*
 * Exposes the feedback form activity's layout id as a package constant.
 */
package common.feedback.form;

import com.remake.photos.R;

public final class ActivityLayouts {
    public static final int activity_feedback = R.layout.activity_feedback;
}
