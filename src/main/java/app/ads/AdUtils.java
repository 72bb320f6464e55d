/*
 * Loads the ads settings from a raw JSON resource once and keeps them in a static field that every
 * getter goes through. The first call with any Context parses the file, and later calls reuse the
 * cached object. That same object is also the AdsConfig handed out for the date checks. The pro
 * flag lives in default shared preferences under one key that is read and written here. The
 * network check and the store-page opener are independent helpers.
 */
package app.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;

import app.ads.model.AdsConfig;
import app.ads.model.MoreApp;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.remake.photos.R;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The ads settings (res/raw/ads_settings.json), the pro flag and the store links.
 */
public final class AdUtils {
    /**
     * Null until the first settings call; tests set it back to null to force a reload.
     */
    public static Settings settings;

    /** The settings file: the three AdsConfig dates, the interstitial frequency and the apps. */
    public static class Settings extends AdsConfig {
        @SerializedName("interstitialFrequency")
        public long interstitialFrequency;
        @SerializedName("moreApps")
        public List<MoreApp> moreApps = new ArrayList<>();

        /**
         * Gson creates the object through this no-argument constructor before filling fields from
         * the JSON, so the dates start as null.
         */
        public Settings() {
            super(null, null, null);
        }
    }

    public static void initAds(Activity activity) {
        settings(activity);
    }

    public static Settings settings(Context context) {
        // Parsed only while the cache is empty, so a changed resource is not read again until the
        // field is cleared.
        if (settings == null) {
            settings = new Gson().fromJson(new InputStreamReader(
                    context.getResources().openRawResource(R.raw.ads_settings)), Settings.class);
        }
        return settings;
    }

    public static AdsConfig getAdConfig(Context context) {
        return settings(context);
    }

    public static List<MoreApp> getMoreApps(Context context) {
        return settings(context).moreApps;
    }

    /** The shortest time between two interstitials, in milliseconds. */
    public static long getInterstitialFrequency(Context context) {
        return settings(context).interstitialFrequency;
    }

    public static boolean isProVersionPurchased(Context context) {
        // Defaults to false until setProVersionPurchased has stored a value.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pro_version", false);
    }

    public static void setProVersionPurchased(Context context, boolean purchased) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pro_version", purchased).apply();
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as offline.
        NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** Opens the app's store page, or its web listing when no store app is there. */
    public static void openStorePage(Activity activity, String packageName) {
        // The market link is tried first, and only an ActivityNotFoundException falls back to the
        // web listing; if that also fails, nothing opens and the trace is printed.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            } catch (ActivityNotFoundException ex) {
                ex.printStackTrace();
            }
        }
    }
}
