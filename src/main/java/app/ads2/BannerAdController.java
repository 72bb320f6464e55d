package app.ads2;

import com.google.android.gms.ads.AdListener;
import com.ralroza.firebase.ads.BannerAds;

public class BannerAdController extends AdListener {
    public final BannerAds bannerAds;

    public BannerAdController(BannerAds bannerAds) {
        this.bannerAds = bannerAds;
    }

    /**
     * Each AdListener callback is forwarded to a BannerAds static hook; this class holds no state
     * of its own.
     */
    @Override
    public void onAdClosed() {
        BannerAds.reloadAdView(this.bannerAds);
    }

    @Override
    public void onAdLoaded() {
        if (BannerAds.isDestroyed(bannerAds)) {
            return;
        }

        if (BannerAds.shouldShowAds(bannerAds)) {
            BannerAds.getAdView(bannerAds);
        }

        // getStartAppBanner is called twice, so the null check covers hideBanner only if both
        // calls return the same object.
        if (BannerAds.getStartAppBanner(bannerAds) != null) {
            BannerAds.getStartAppBanner(bannerAds).hideBanner();
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        BannerAds.initStartAppBanner(bannerAds);
    }
}
