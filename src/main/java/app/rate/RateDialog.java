/*
 * Shows a rating prompt, built from an AlertDialog with a custom layout, only while the
 * "show_rate" preference is still true and a network connection is reported. Callers set the
 * public appearance and listener fields and then call show(). The first call inflates the layout
 * and applies those fields; later calls re-show the same dialog. Each of the three buttons goes to
 * onClick, which may clear the preference and open feedback or the store page, then dismisses the
 * dialog and finishes the host activity. While the prompt is shown from landscape, the activity is
 * held in portrait, and RateCancelListener restores landscape on cancel.
 */
package app.rate;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;

import app.ads.AdUtils;

import com.ralroza.feedback.FeedbackActivity;

public class RateDialog implements View.OnClickListener {

    /**
     * Host activity. It supplies the context, preferences and resources, and onClick finishes it.
     */
    public Activity activity;

    /**
     * Null until the first show(). After that the instance is kept and reused, because dismiss()
     * does not clear it, so field changes made after the first show() are not applied.
     */
    public AlertDialog dialog;

    public String titleText;

    public String messageText;

    /**
     * Replaces the dialog window background only when non-null.
     */
    public Drawable windowBackground;

    public Drawable iconDrawable;

    /**
     * A null color field leaves the color from the layout as it is. A non-null value is applied on
     * the first show() only.
     */
    public Integer iconColor;

    public Integer titleColor;

    public Integer messageColor;

    public Drawable buttonBackground;

    public Integer buttonTextColor;

    /**
     * Attached on the first show(), but the listener set at the end of show() replaces it. In
     * landscape, the wrapper set there still forwards cancels to this one.
     */
    public DialogInterface.OnCancelListener cancelListener;

    public DialogInterface.OnDismissListener dismissListener;

    public DialogInterface.OnKeyListener keyListener;

    public DialogInterface.OnShowListener showListener;

    /**
     * The visibility fields take View.VISIBLE, View.INVISIBLE or View.GONE and are copied onto the
     * icon and the three buttons.
     */
    public int iconVisibility = View.VISIBLE;

    public int goodVisibility = View.VISIBLE;

    public int notGoodVisibility = View.VISIBLE;

    public int remindLaterVisibility = View.VISIBLE;

    /**
     * A cancel by back press or outside touch never reaches onClick, so it leaves the preference
     * unchanged and does not finish the host activity.
     */
    public boolean canceledOnTouchOutside = true;

    public boolean cancelable = true;

    /**
     * Defaults the title and message to the rate_app and rate_msg strings. getString throws if
     * those ids do not resolve.
     */
    public RateDialog(Activity activity) {
        this.activity = activity;
        this.titleText = activity.getString(StringIds.rate_app);
        this.messageText = activity.getString(StringIds.rate_msg);
    }

    /**
     * Static accessors that RateCancelListener uses to reach the host activity and the caller's
     * cancel listener.
     */
    public static Activity getActivity(RateDialog rateDialog) {
        return rateDialog.activity;
    }

    public static DialogInterface.OnCancelListener getCancelListener(RateDialog rateDialog) {
        return rateDialog.cancelListener;
    }

    /**
     * Returns this so that setters can be chained. Like the other fields, it only matters before
     * the first show().
     */
    public RateDialog setIconColor(@ColorInt int color) {
        this.iconColor = color;
        return this;
    }

    /**
     * Returns false without showing anything when show_rate is false (the user already chose Good
     * or Not good) or when no network is reported. Otherwise it shows the dialog and returns true.
     */
    public boolean show() {
        if (!PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean("show_rate", true)) return false;
        if (!isNetworkAvailable()) return false;
        // Orientation is read before the forced switch, so isLandscape records the orientation to
        // return to on cancel.
        boolean isLandscape = activity.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
        if (isLandscape) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        if (dialog == null) {
            // Builder.show() both creates and displays the dialog. The custom view is only
            // inflated then, so the findViewById lookups below must come after it.
            dialog = new AlertDialog.Builder(activity)
                    .setCancelable(cancelable)
                    .setView(LayoutIds.dialog_rate)
                    .show();
            if (windowBackground != null) {
                dialog.getWindow().setBackgroundDrawable(windowBackground);
            }
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            if (cancelListener != null) {
                dialog.setOnCancelListener(cancelListener);
            }
            if (dismissListener != null) {
                dialog.setOnDismissListener(dismissListener);
            }
            if (keyListener != null) {
                dialog.setOnKeyListener(keyListener);
            }
            if (showListener != null) {
                dialog.setOnShowListener(showListener);
            }

            // Each lookup returns null if the layout lacks that id, and the first use below would
            // then throw NullPointerException.
            ImageView icon = dialog.findViewById(ViewIds.rd_icon);
            TextView title = dialog.findViewById(ViewIds.rd_title);
            TextView message = dialog.findViewById(ViewIds.rd_msg);
            Button btnGood = dialog.findViewById(ViewIds.rd_btn_good);
            Button btnNotGood = dialog.findViewById(ViewIds.rd_btn_not_good);
            Button btnRemindLater = dialog.findViewById(ViewIds.rd_btn_remind_later);

            icon.setVisibility(iconVisibility);
            if (iconDrawable != null) {
                icon.setImageDrawable(iconDrawable);
            }
            if (iconColor != null) {
                icon.setColorFilter(iconColor);
            }
            title.setText(titleText);
            if (titleColor != null) {
                title.setTextColor(titleColor);
            }
            message.setText(messageText);
            if (messageColor != null) {
                message.setTextColor(messageColor);
            }
            btnGood.setVisibility(goodVisibility);
            btnNotGood.setVisibility(notGoodVisibility);
            btnRemindLater.setVisibility(remindLaterVisibility);

            // All three buttons share this object as their click handler, and onClick tells them
            // apart by view id.
            btnGood.setOnClickListener(this);
            btnNotGood.setOnClickListener(this);
            btnRemindLater.setOnClickListener(this);

            if (buttonBackground != null) {
                ViewCompat.setBackground(btnGood, buttonBackground);
                ViewCompat.setBackground(btnNotGood, buttonBackground);
                ViewCompat.setBackground(btnRemindLater, buttonBackground);
            }
            if (buttonTextColor != null) {
                btnGood.setTextColor(buttonTextColor);
                btnNotGood.setTextColor(buttonTextColor);
                btnRemindLater.setTextColor(buttonTextColor);
            }
        } else {
            // Re-shows the existing instance without re-applying the appearance fields.
            dialog.show();
        }
        // Runs on every call and replaces any cancel listener attached above. From landscape it
        // installs a RateCancelListener that restores landscape and then forwards to
        // cancelListener; otherwise the listener is cleared.
        dialog.setOnCancelListener(isLandscape ? new RateCancelListener(this) : null);
        return true;
    }

    @Override
    public void onClick(View v) {
        // Not good and Good both set show_rate to false, so show() returns false from then on.
        // Remind later matches no branch and leaves the preference true, so the prompt can appear
        // again.
        int i = v.getId();
        if (i == ViewIds.rd_btn_not_good) {
            PreferenceManager.getDefaultSharedPreferences(activity)
                    .edit().putBoolean("show_rate", false).apply();
            activity.startActivity(new Intent(activity, FeedbackActivity.class));
        } else if (i == ViewIds.rd_btn_good) {
            PreferenceManager.getDefaultSharedPreferences(activity)
                    .edit().putBoolean("show_rate", false).apply();
            AdUtils.openStorePage(activity, activity.getPackageName());
        }
        // Every button, including Remind later, dismisses the dialog and finishes the host
        // activity. Any activity requested above is started before finish() runs.
        dialog.dismiss();
        activity.finish();
    }

    /**
     * Delegates to AdUtils, and show() returns false when this reports no connection.
     */
    public final boolean isNetworkAvailable() {
        return AdUtils.isNetworkConnected(activity);
    }
}
