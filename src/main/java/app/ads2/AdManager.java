/*
 * Picks and shows a full-screen ad from two sources, a Google Mobile Ads InterstitialAd and a
 * StartAppAd, and reports to the caller whether one was shown. Construction preloads only the
 * interstitial. Listener objects (InterstitialAdCallback, StartAppLoadListener,
 * StartAppDisplayListener) call back through the static accessors to reload ads, stamp
 * mLastShownTime and answer the stored callback. A failed interstitial load starts a StartApp
 * load, and the first failed StartApp load starts one interstitial reload. pause and resume
 * forward to the StartAppAd once it exists.
 */
package app.ads2;

import android.content.Context;

import androidx.annotation.NonNull;

import app.ads.AdUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * Manager for interstitial and startapp full ads
 */

public class AdManager {
    public StartAppAd mStartAppAd;
    public InterstitialAd mInterstitial;
    public AdCallback mCallback;
    public Context mContext;
    /**
     * Wall-clock millis of the last close of a shown ad, set by the close listeners. It stays 0
     * until then, so the first frequency check passes for any realistic interval.
     */
    public long mLastShownTime;
    /**
     * StartAppLoadListener sets this on the first failed StartApp load, and after that its later
     * failures no longer trigger an interstitial reload.
     */
    public boolean mLoadFailed;


    public AdManager(@NonNull Context context) {
        mContext = context;

        preloadAds();
    }

    public static AdCallback getCallback(AdManager manager) {
        return manager.mCallback;
    }

    public static void reloadInterstitial(AdManager manager) {
        manager.loadInterstitial();
    }

    public static void reloadStartAppAd(AdManager manager) {
        manager.loadStartAppAd();
    }

    public static boolean isLoadFailed(AdManager manager) {
        return manager.mLoadFailed;
    }

    public static long setLastShownTime(AdManager manager, long lastShownTime) {
        manager.mLastShownTime = lastShownTime;
        return lastShownTime;
    }

    public static boolean setLoadFailed(AdManager manager, boolean loadFailed) {
        manager.mLoadFailed = loadFailed;
        return loadFailed;
    }


    public void pause() {
        if (mStartAppAd != null) {
            mStartAppAd.onPause();
        }
    }

    public void resume() {
        if (mStartAppAd != null) {
            mStartAppAd.onResume();
        }
    }

    /**
     * Returns true only after show() has been called on an instance whose isLoaded() was true;
     * false lets tryShowAd fall through to StartAppAd.
     */
    public final boolean showInterstitial() {
        if (mInterstitial != null && mInterstitial.isLoaded()) {
            mInterstitial.show();

            return true;
        }

        return false;
    }


    public final boolean showStartAppAd() {
        // The boolean from StartAppAd.showAd is returned as is; the new StartAppDisplayListener
        // later answers the callback, reloads and stamps the time when the ad is hidden.
        return mStartAppAd != null && mStartAppAd.showAd(new StartAppDisplayListener(this));
    }

    public final void loadInterstitial() {
        // The InterstitialAd and its listener are made once and reused, so later calls only
        // request a new ad.
        if (mInterstitial == null) {
            mInterstitial = new InterstitialAd(mContext);
            mInterstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
            mInterstitial.setAdListener(new InterstitialAdCallback(this));
        }

        mInterstitial.loadAd(new AdRequest.Builder().build());
    }

    public final void loadStartAppAd() {
        if (mStartAppAd == null) {
            mStartAppAd = new StartAppAd(mContext);
        }

        mStartAppAd.loadAd(new StartAppLoadListener(this));
    }

    public boolean isAdReady() {
        // Doesn't look at the pro flag or the frequency window, so tryShowAd may still refuse when
        // this is true.
        return (mInterstitial != null && mInterstitial.isLoaded()) ||
                (mStartAppAd != null && mStartAppAd.isReady());
    }

    public void showAd(AdCallback callback) {
        tryShowAd(false, callback);
    }

    /**
     * Show ad (Interstitial or Startapp full ad)
     *
     * @param force    true if you want to show ad forcefully
     * @param callback consumer for result
     */
    public void tryShowAd(boolean force, AdCallback callback) {
        // Stored before any check so the close listener can answer this caller later; it replaces
        // any earlier caller's callback.
        mCallback = callback;

        // The checks short-circuit in order: a pro user, or a non-forced call inside the frequency
        // window, gets false without any ad being tried; otherwise the interstitial goes first and
        // StartApp only if that wasn't loaded. Example: with a frequency of 60000 ms and the last
        // close 30000 ms ago, a non-forced call gets false, while force=true skips only the time
        // check.
        if (AdUtils.isProVersionPurchased(mContext)
                || (!force && System.currentTimeMillis() - mLastShownTime < AdUtils.getInterstitialFrequency(mContext))
                || (!showInterstitial() && !showStartAppAd())) {

            // When an ad is shown, nothing is sent here; true comes later from the close listener.
            if (mCallback != null) {
                mCallback.onResult(false);
            }
        }
    }

    public void preloadAds() {
        if (AdUtils.getAdConfig(mContext).canShowAds() && !AdUtils.isProVersionPurchased(mContext)) {
            loadInterstitial();
        }
    }


    public interface AdCallback {
        void onResult(boolean adShown);
    }
}
