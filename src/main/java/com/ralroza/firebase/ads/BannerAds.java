/*
 * A vertical, horizontally centred layout that hosts a banner AdView and, on request, a second
 * Banner view, loading ads only while showAds is true and destroyed is false. showAds starts
 * false, so the constructor's load attempt does nothing until setShowAds(true) is called.
 * setShowAds hides both views and then reloads, while destroy stops all later loads. The static
 * accessors let code outside the class read and change its state and trigger loads.
 */
package com.ralroza.firebase.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import app.ads.AdUtils;
import app.ads2.BannerAdController;
import app.ads2.BannerAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;

public class BannerAds extends LinearLayout {
    public AdView adView;
    public Banner startAppBanner;
    /**
     * Once true, loadAdView and initBanner do nothing for the rest of this view's life.
     */
    public boolean destroyed;
    public boolean adLoaded;
    /**
     * Gate for both loadAdView and initBanner; it is changed only through setShowAds.
     */
    public boolean showAds = false;

    public BannerAds(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // loadAdView also checks showAds, which is still false here, so this call has no effect at
        // construction.
        if (AdUtils.getAdConfig(context).canShowAds() && !AdUtils.isProVersionPurchased(context)) {
            loadAdView();
        }
    }

    public static boolean isDestroyed(BannerAds bannerAds) {
        return bannerAds.destroyed;
    }

    public static boolean shouldShowAds(BannerAds bannerAds) {
        return bannerAds.showAds;
    }

    public static AdView getAdView(BannerAds bannerAds) {
        return bannerAds.adView;
    }

    public static Banner getStartAppBanner(BannerAds bannerAds) {
        return bannerAds.startAppBanner;
    }

    public static void reloadAdView(BannerAds bannerAds) {
        bannerAds.loadAdView();
    }

    public static void initStartAppBanner(BannerAds bannerAds) {
        bannerAds.initBanner();
    }

    public static boolean isAdLoaded(BannerAds bannerAds) {
        return bannerAds.adLoaded;
    }

    public static void setAdLoaded(BannerAds bannerAds, boolean adLoaded) {
        bannerAds.adLoaded = adLoaded;
    }

    /**
     * Both existing views are hidden whatever the new value is. With false, the load below does
     * nothing and the views stay hidden. With true, the ad config allows ads and no pro purchase,
     * a new request is made.
     */
    public void setShowAds(boolean visible) {
        showAds = visible;
        if (adView != null) {
            adView.setVisibility(GONE);
        }
        if (startAppBanner != null) {
            startAppBanner.hideBanner();
        }

        if (AdUtils.getAdConfig(getContext()).canShowAds() && !AdUtils.isProVersionPurchased(getContext())) {
            loadAdView();
        }
    }

    /**
     * The view is created at most once and added hidden, so the listener given to it decides what
     * is shown later.
     */
    public final void initBanner() {
        if (showAds && !destroyed && startAppBanner == null) {
            startAppBanner = new Banner(getContext(), new BannerAdListener(this));
            startAppBanner.hideBanner();
            addView(startAppBanner);
        }
    }

    /**
     * Only the AdView is destroyed here. The Banner is left in place, but the flag stops any new
     * loads.
     */
    public void destroy() {
        destroyed = true;
        if (adView != null) {
            adView.destroy();
        }
    }

    public void pause() {
        if (adView != null) {
            adView.pause();
        }
    }

    public void resume() {
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * The AdView is built and added once and then reused, and each call sends a fresh AdRequest.
     * It is set to GONE before every load, and nothing in this class makes it visible again.
     */
    public final void loadAdView() {
        if (showAds && !destroyed) {
            if (adView == null) {
                adView = new AdView(getContext());
                adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                adView.setAdSize(AdSize.BANNER);
                addView(adView);
                adView.setAdListener(new BannerAdController(this));
            }
            adView.setVisibility(GONE);
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

}
