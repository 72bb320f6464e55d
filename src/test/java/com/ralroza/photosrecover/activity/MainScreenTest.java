/*
 * Exercises MainActivity's screen flows under Robolectric. They cover the storage permission gate
 * in front of Scan and Restored, and the More popup with its remove-ads entry. They also cover the
 * pro flag and banner after start, and the back-press chain of rating dialog, more-apps dialog and
 * finish. nextStarted takes started intents one at a time from the shadow's queue, so each call
 * uses one up and null means nothing further was started. AdUtils.settings is static and is
 * cleared after each test, so ad config changed by one test does not leak into the next.
 */
package com.ralroza.photosrecover.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdUtils;
import app.ads.model.MoreApp;
import app.billing.BillingHelper;
import app.billing.BillingSetupListener;

import com.ralroza.easypermissions.RalroZaPermissionActivity;
import com.ralroza.feedback.FeedbackActivity;
import com.ralroza.firebase.ads.BannerAds;
import com.remake.photos.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Robolectric's application for this test; permissions granted and preferences written through
     * it are seen by every activity set up here.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetSettings() {
        AdUtils.settings = null;
    }

    private static Intent nextStarted(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void scanAndRestoredOpenTheirScreensOnceStorageIsGranted() {
        // With storage granted up front, the buttons start their screens directly rather than the
        // permission activity.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.btn_scan).performClick();
        // Each click leaves one intent in the queue, which is taken and checked before the next
        // click.
        assertEquals(ScanActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        activity.findViewById(R.id.btn_restored).performClick();
        assertEquals(RestoredActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void deniedStoragePermissionOpensNothing() {
        // Nothing is granted here, so the Scan click starts RalroZaPermissionActivity with a
        // request intent.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.btn_scan).performClick();
        Intent request = nextStarted(activity);
        assertEquals(RalroZaPermissionActivity.class.getName(), request.getComponent().getClassName());

        // The permission activity is built from the very intent that was started, so it receives
        // the same extras.
        RalroZaPermissionActivity permissions = Robolectric.buildActivity(RalroZaPermissionActivity.class, request).setup().get();
        // Reports a denial (-1 is PackageManager.PERMISSION_DENIED) for request code 10; the
        // dialog that follows is dismissed with its negative button, and the permission activity
        // finishes.
        permissions.onRequestPermissionsResult(10, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1});
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(permissions.isFinishing());
        // The next started intent is the platform's permission request, and the queue is empty
        // after it, so ScanActivity was never started.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted(activity).getAction());
        assertNull(nextStarted(activity));
    }

    /**
     * Clicks More and returns the popup Robolectric last recorded for the application; its content
     * view is a ListView of menu entries.
     */
    private static PopupWindow openMoreMenu(MainActivity activity) {
        activity.findViewById(R.id.btn_more).performClick();
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void removeAdsRunsTheUnpaidPurchaseAndIsHiddenBeforeTheAdsDate() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView list = (ListView) openMoreMenu(activity).getContentView();
        ListAdapter items = list.getAdapter();
        // With the default ad config, the menu holds exactly one entry, Remove ads.
        assertEquals(1, items.getCount());
        assertEquals("Remove ads", items.getItem(0).toString());
        // Clicking that entry here leaves the pro flag unset.
        list.performItemClick(null, 0, 0);
        assertFalse(AdUtils.isProVersionPurchased(activity));

        // Calling a() on a BillingSetupListener built over the manager's billing, then
        // purchasePro, shows the billing_not_initialized message in a dialog.
        new BillingSetupListener(activity.premiumManager.billing, null).a();
        activity.premiumManager.purchasePro();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.billing_not_initialized), message.getText().toString());

        // Changing adsDate in the config AdUtils returns removes the entry, so the next popup
        // opens with an empty list.
        AdUtils.getAdConfig(activity).adsDate = "01012999";
        assertEquals(0, ((ListView) openMoreMenu(activity).getContentView()).getAdapter().getCount());
    }

    @Test
    public void startStoresTheProFlagFromTheOwnedPurchases() {
        // The flag is stored as true before start, yet reads false once billing setup is done, so
        // start rewrote it from the owned purchases, of which there are none here.
        AdUtils.setProVersionPurchased(app, true);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertTrue(activity.premiumManager.billing.isSetupDone());
        assertFalse(AdUtils.isProVersionPurchased(activity));

        BannerAds banner = activity.bannerAds;
        assertTrue(banner.showAds);
        // The banner holds the ad view as its direct child.
        assertEquals(banner, banner.adView.getParent());
        // setAdsVisible(false) both clears showAds and sets the ad view to GONE.
        activity.setAdsVisible(false);
        assertFalse(banner.showAds);
        assertEquals(View.GONE, banner.adView.getVisibility());
    }

    /**
     * Presses back and returns the last dialog Robolectric recorded, which is whatever back chose
     * to show.
     */
    private static Dialog backPress(MainActivity activity) {
        activity.onBackPressed();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void backShowsTheRatingDialog() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // show_rate defaults to true, so the first back press shows the rating dialog.
        Dialog rate = backPress(activity);
        assertEquals("Rate this app", ((TextView) rate.findViewById(R.id.rd_title)).getText().toString());
        // The good button opens the market page for the app's own package, finishes the activity
        // and stores show_rate as false, so the dialog is not shown again.
        rate.findViewById(R.id.rd_btn_good).performClick();
        assertEquals("market://details?id=com.remake.photos", nextStarted(activity).getDataString());
        assertTrue(activity.isFinishing());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("show_rate", true));

        activity = Robolectric.setupActivity(MainActivity.class);
        // Preferences persist across activities within a test, so show_rate is set back to true
        // before each new activity.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("show_rate", true).apply();
        // The not-good button opens FeedbackActivity instead of the market.
        backPress(activity).findViewById(R.id.rd_btn_not_good).performClick();
        assertEquals(FeedbackActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        activity = Robolectric.setupActivity(MainActivity.class);
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("show_rate", true).apply();
        // Remind later finishes without starting anything and leaves show_rate true, so the dialog
        // is shown again on a later back press.
        backPress(activity).findViewById(R.id.rd_btn_remind_later).performClick();
        assertTrue(activity.isFinishing());
        assertNull(nextStarted(activity));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("show_rate", false));
    }

    @Test
    public void onceRatedBackShowsTheMoreAppsDialogOrCloses() {
        // With show_rate false and an empty more-apps list, back finishes straight away.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("show_rate", false).apply();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        activity = Robolectric.setupActivity(MainActivity.class);
        MoreApp moreApp = new MoreApp();
        moreApp.appName = "Other app";
        moreApp.packageName = "com.example.other";
        // One app added to the dialog adapter's list makes back show the more-apps dialog instead
        // of finishing.
        activity.moreAppsDialog.adapter.moreApps.add(moreApp);
        Dialog moreApps = backPress(activity);
        assertFalse(activity.isFinishing());
        // No closes the dialog and keeps the activity running.
        moreApps.findViewById(R.id.btn_no).performClick();
        assertFalse(moreApps.isShowing());
        assertFalse(activity.isFinishing());

        moreApps = backPress(activity);
        // Idling lets the RecyclerView lay out its row, so getChildAt(0) is not null.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) moreApps.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        // Clicking the row opens the market page for that app's package, and Yes then finishes the
        // activity.
        assertEquals("market://details?id=com.example.other", nextStarted(activity).getDataString());
        moreApps.findViewById(R.id.btn_yes).performClick();
        assertTrue(activity.isFinishing());
    }
}
