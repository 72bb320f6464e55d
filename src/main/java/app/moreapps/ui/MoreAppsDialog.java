/*
 * Decides when to show a dialog listing other apps, and builds it. showIfDue counts opens in
 * default SharedPreferences and shows the dialog only when the user is not pro, the more-apps date
 * has passed, the count reaches openCountThreshold, the network is up and the list is non-empty.
 * The first show inflates the layout and applies the style fields, so setters must be called
 * before it; later shows only reload the adapter. Yes dismisses and finishes the activity, and no
 * cancels. Tapping an app opens its store page unless listener takes over.
 */
package app.moreapps.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdUtils;
import app.ads.DrawableIds;
import app.ads.LayoutIds;
import app.ads.ViewIds;
import app.ads.model.MoreApp;

import java.util.List;
import java.util.Random;

public class MoreAppsDialog implements View.OnClickListener, MoreAppsAdapter.OnMoreAppClickListener {
    public final Activity activity;
    public MoreAppsAdapter adapter;
    public AlertDialog alertDialog;

    /**
     * When this is set, it takes over app taps entirely: no store page opens and nothing is
     * finished.
     */
    public MoreAppsAdapter.OnMoreAppClickListener listener;

    // Dialog configuration variables
    public Drawable background;
    public Drawable buttonBackground;
    public Drawable giftImage;
    public Integer buttonTextColor;
    public Integer confirmTextColor;
    /**
     * When true, the first show picks a random giftIndex, overriding any value set directly;
     * setGiftIndex turns it off.
     */
    public boolean randomGift = true;
    public boolean finishOnSelect = true;
    public boolean darkTheme;
    // The dialog is shown on every third open by default
    public String prefKey = "more_apps_open_count";
    public int openCountThreshold = 3;
    /**
     * -1 keeps the layout's own gift image and button backgrounds. Any other value selects the
     * drawables ma_gift_N and ma_button_N.
     */
    public int giftIndex = -1;

    public MoreAppsDialog(@NonNull Activity activity) {
        this(activity, AdUtils.getMoreApps(activity));
    }

    public MoreAppsDialog(@NonNull Activity activity, @NonNull List<MoreApp> moreApps) {
        this.activity = activity;
        this.adapter = new MoreAppsAdapter(this.activity, moreApps, this);
    }

    public void dismiss() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    public int getOpenCountThreshold() {
        return openCountThreshold;
    }

    public String getPrefKey() {
        return prefKey;
    }

    public boolean showIfDue() {
        // Pro users and a more-apps date not yet passed return false before the counter is
        // touched, so those opens aren't counted.
        if (AdUtils.isProVersionPurchased(activity) || !AdUtils.getAdConfig(activity).canShowMoreApps()) {
            return false;
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // apply writes asynchronously but updates the in-memory values at once, so the read just
        // below sees the new count. With threshold 3, the calls count 1, 2, 3 and only the third
        // goes on.
        preferences.edit().putInt(getPrefKey(), preferences.getInt(getPrefKey(), 0) + 1).apply();
        if (preferences.getInt(getPrefKey(), 0) != getOpenCountThreshold()) {
            return false;
        }
        preferences.edit().putInt(getPrefKey(), 0).apply(); // Reset counter

        if (!AdUtils.isNetworkConnected(activity) || adapter.isEmpty()) {
            // Try again on the next open
            preferences.edit().putInt(getPrefKey(), getOpenCountThreshold() - 1).apply();
            return false;
        }
        // A landscape activity is forced to portrait while the dialog shows. Only a cancel
        // restores landscape; the yes button and app taps that dismiss also finish the activity.
        final boolean lockedOrientation = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (lockedOrientation) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Prepare the alert dialog
        if (this.alertDialog == null) {
            this.alertDialog = new AlertDialog.Builder(activity).setView(LayoutIds.dialog_more_apps).create();
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
            // is visible.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // show comes before the findViewById calls because the dialog's content views exist
            // only once it has been shown.
            alertDialog.show();
            ConstraintLayout llBackground = alertDialog.findViewById(ViewIds.ma_background);
            ImageView ivGift = alertDialog.findViewById(ViewIds.iv_gift);
            RecyclerView rvMoreApps = alertDialog.findViewById(ViewIds.recycler_view);
            Button btnYes = alertDialog.findViewById(ViewIds.btn_yes);
            Button btnNo = alertDialog.findViewById(ViewIds.btn_no);
            TextView tvConfirm = alertDialog.findViewById(ViewIds.tv_confirm_exit);

            if (this.darkTheme) {
                llBackground.setBackgroundResource(DrawableIds.ma_dialog_bg_dark);
            }

            // Setup recycler view
            rvMoreApps.setAdapter(adapter);
            rvMoreApps.setHasFixedSize(true);

            // Handle actions
            btnYes.setOnClickListener(this);
            btnNo.setOnClickListener(this);
            // Set drawable resources
            if (this.randomGift) {
                // This gives an index from 1 to 5.
                this.giftIndex = new Random().nextInt(5) + 1;
            }
            if (this.giftIndex != -1) {
                // getIdentifier returns 0 when no drawable has the built name.
                ivGift.setImageResource(this.activity.getResources().getIdentifier("ma_gift_" + this.giftIndex, "drawable", this.activity.getPackageName()));
                int buttonRes = this.activity.getResources().getIdentifier("ma_button_" + this.giftIndex, "drawable", this.activity.getPackageName());
                btnYes.setBackgroundResource(buttonRes);
                btnNo.setBackgroundResource(buttonRes);
            }

            // Explicit drawables and colours are applied after the dark theme and the gift-index
            // resources, so they override both.
            if (background != null) {
                ViewCompat.setBackground(llBackground, background);
            }
            if (giftImage != null) {
                ivGift.setImageDrawable(giftImage);
            }
            if (buttonBackground != null) {
                ViewCompat.setBackground(btnYes, buttonBackground);
                ViewCompat.setBackground(btnNo, buttonBackground);
            }
            if (buttonTextColor != null) {
                btnYes.setTextColor(buttonTextColor);
                btnNo.setTextColor(buttonTextColor);
            }
            if (confirmTextColor != null) {
                tvConfirm.setTextColor(confirmTextColor);
                // The same colour also tints the app names in the list.
                adapter.setTintColor(confirmTextColor);
            }
        } else {
            // Later shows skip all setup, so style setters called after the first show have no
            // effect; reload only reshuffles which apps are visible.
            adapter.reload();
            alertDialog.show();
        }
        // If landscape was switched to portrait, switch back when the dialog is cancelled
        alertDialog.setOnCancelListener(lockedOrientation ? new DialogCancelListener(this) : null);
        return true;
    }

    @Override
    public void onClick(View v) {
        // Only btn_yes and btn_no are given this listener, so anything else arriving here is the
        // no button.
        if (v.getId() == ViewIds.btn_yes) {
            dismiss();
            activity.finish();
        } else {
            // cancel is used rather than dismiss so that the cancel listener can restore
            // landscape.
            cancelDialog();
        }
    }

    public void cancelDialog() {
        if (alertDialog != null) {
            alertDialog.cancel();
        }
    }

    public void setButtonBackgroundRes(@DrawableRes int buttonBackgroundRes) {
        // This only stores the drawable; like the other style setters, it takes effect at the
        // first show.
        setButtonBackground(ContextCompat.getDrawable(activity, buttonBackgroundRes));
    }

    public void setGiftIndex(int index) {
        // Turns off random picking so that the chosen index survives the first show.
        this.randomGift = false;
        this.giftIndex = index;
    }

    @Override
    public void onMoreAppClick(MoreApp moreApp) {
        if (listener != null) {
            listener.onMoreAppClick(moreApp);
            return;
        }
        // With finishOnSelect false, the dialog stays open after the store page is requested.
        AdUtils.openStorePage(activity, moreApp.getPackageName());
        if (finishOnSelect) {
            dismiss();
            activity.finish();
        }
    }

    public void setOpenCountThreshold(int openCountThreshold) {
        this.openCountThreshold = openCountThreshold;
    }

    public void setButtonBackground(Drawable buttonBackground) {
        this.buttonBackground = buttonBackground;
    }

    public void setRandomGift(boolean randomGift) {
        this.randomGift = randomGift;
    }

    public void setFinishOnSelect(boolean finishOnSelect) {
        this.finishOnSelect = finishOnSelect;
    }
}
