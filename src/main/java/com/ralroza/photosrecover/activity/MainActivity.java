/*
 * Start screen. It sets up ads before the base onCreate and wires the scan, restored-files and
 * overflow buttons to their listeners. It also prepares the more-apps dialog and a PremiumManager,
 * which is disposed in onDestroy. Pressing back first offers a rate dialog, then the more-apps
 * dialog, and leaves only when neither is shown.
 */
package com.ralroza.photosrecover.activity;

import android.os.Bundle;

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
    public PremiumManager premiumManager;
    public MoreAppsDialog moreAppsDialog;

    /**
     * Builds and configures the dialog once. It is only shown later, from onBackPressed through
     * showMoreAppsDialog.
     */
    public final void setUpMoreAppsDialog() {
        if (moreAppsDialog == null) {
            moreAppsDialog = new MoreAppsDialog(this);
            moreAppsDialog.setOpenCountThreshold(1);
            moreAppsDialog.setFinishOnSelect(false);
            moreAppsDialog.setRandomGift(false);
            moreAppsDialog.setButtonBackgroundRes(R.drawable.rate_dialog_button);
            moreAppsDialog.setGiftIndex(3);
        }
    }

    /**
     * Returns false when the dialog was never built. Otherwise it returns whether showIfDue
     * actually displayed it.
     */
    public final boolean showMoreAppsDialog() {
        return moreAppsDialog != null && moreAppsDialog.showIfDue();
    }

    /**
     * A new dialog is made on each back press, and the result of show() decides whether back goes
     * on to the more-apps dialog.
     */
    public final boolean showRateDialog() {
        RateDialog rateDialog = new RateDialog(this);
        rateDialog.setIconColor(0xFFFDD835);
        return rateDialog.show();
    }

    @Override
    public void onBackPressed() {
        // The more-apps dialog is tried only when the rate dialog did not show. The activity
        // finishes only when neither dialog shows.
        if (!showRateDialog() && !showMoreAppsDialog()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so ads are set up before the base class creates its
        // AdManager.
        AdUtils.initAds(this);
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which need this layout to be loaded.
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_scan).setOnClickListener(new ScanButtonClickListener(this));
        findViewById(R.id.btn_restored).setOnClickListener(new StoragePermissionClickListener(this));
        findViewById(R.id.btn_more).setOnClickListener(new OverflowMenuClickListener(this));
        setUpMoreAppsDialog();
        premiumManager = new PremiumManager(this, new RestoreDialogCallback(this));
    }

    @Override
    public void onDestroy() {
        //noinspection ConstantConditions
        premiumManager.dispose();
        // The manager is disposed before super.onDestroy, while the activity is still alive.
        super.onDestroy();
    }
}
