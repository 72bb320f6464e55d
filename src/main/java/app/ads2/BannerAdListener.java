/*
 * Handles StartApp banner events for one BannerAds and acts on it only through the BannerAds
 * static hooks. When a banner arrives, it hides the AdView, unless the BannerAds is destroyed. On
 * a failure, it reloads the AdView, but only while no ad is marked loaded.
 */
package app.ads2;

import android.view.View;

import com.ralroza.firebase.ads.BannerAds;
import com.startapp.android.publish.ads.banner.BannerListener;

public class BannerAdListener implements BannerListener {
    public final BannerAds bannerAds;

    public BannerAdListener(BannerAds bannerAds) {
        this.bannerAds = bannerAds;
    }

    @Override
    public void onReceiveAd(View view) {
        // Once the BannerAds is destroyed, no view is touched.
        if (BannerAds.isDestroyed(bannerAds)) {
            return;
        }

        if (BannerAds.shouldShowAds(bannerAds)) {
            BannerAds.getStartAppBanner(bannerAds);
        }

        if (BannerAds.getAdView(bannerAds) != null) {
            BannerAds.getAdView(bannerAds).setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailedToReceiveAd(View view) {
        // The reload runs only while no ad has loaded, and the flag is set before it.
        if (!BannerAds.isAdLoaded(bannerAds)) {
            BannerAds.setAdLoaded(bannerAds, true);
            BannerAds.reloadAdView(bannerAds);
        }
    }

    @Override
    public void onClick(View view) {

    }
}
