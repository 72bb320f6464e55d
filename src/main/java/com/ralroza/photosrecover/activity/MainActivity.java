package com.ralroza.photosrecover.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;

import app.ads.AdUtils;
import app.billing.PremiumManager;
import app.moreapps.ui.MoreAppsDialog;
import app.photos.listeners.OverflowMenuClickListener;
import app.photos.listeners.RestoreDialogCallback;
import app.photos.listeners.ScanButtonClickListener;
import app.photos.listeners.StoragePermissionClickListener;
import app.rate.RateDialog;

import com.remake.photos.R;

public class MainActivity extends BaseActivity {
    public PremiumManager scanner;
    public MoreAppsDialog rateDialog;

    /**
     * Builds and configures the dialog once. It is only shown later, from onBackPressed through
     * isRateDialogShowing.
     */
    public final void showRateDialog() {
        // The stored preference is read, but the dialog is set up regardless of it.
        PreferenceManager.getDefaultSharedPreferences(this).getBoolean("show_rate", true);
        if (rateDialog == null) {
            rateDialog = new MoreAppsDialog(this);
            rateDialog.setOpenCountThreshold(1);
            rateDialog.setFinishOnSelect(false);
            rateDialog.setRandomGift(false);
            rateDialog.setButtonBackgroundRes(R.drawable.rate_dialog_button);
            rateDialog.setGiftIndex(3);
        }
    }

    public final boolean isRateDialogShowing() {
        // True only when the dialog exists and showIfDue reports that it showed. That lets
        // back-press be consumed.
        return rateDialog != null && rateDialog.showIfDue();
    }

    public final boolean showExitDialog() {
        RateDialog rateDialog = new RateDialog(this);
        rateDialog.setIconColor(0xFFFDD835);
        return rateDialog.show2();
    }

    @Override
    public void onBackPressed() {
        // The rate dialog is tried only when the exit dialog did not show. The activity finishes
        // only when neither dialog shows.
        if (!showExitDialog() && !isRateDialogShowing()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, which creates the AdManager in BaseActivity.
        AdUtils.initAds(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_scan).setOnClickListener(new ScanButtonClickListener(this));
        findViewById(R.id.btn_restored).setOnClickListener(new StoragePermissionClickListener(this));
        findViewById(R.id.btn_more).setOnClickListener(new OverflowMenuClickListener(this));
        showRateDialog();
        // onDestroy disposes this without a null check, so it relies on onCreate having completed.
        scanner = new PremiumManager(this, new RestoreDialogCallback(this));
    }

    @Override
    public void onDestroy() {
        //noinspection ConstantConditions
        scanner.dispose();
        super.onDestroy();
    }
}
