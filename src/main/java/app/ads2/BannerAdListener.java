package app.ads2;

import android.view.View;

import com.ralroza.firebase.ads.BannerAds;
import com.startapp.android.publish.ads.banner.BannerListener;

/**
 * StartApp banner listener that delegates to BannerAds hooks; clicks are ignored.
 */
public class BannerAdListener implements BannerListener {
    public final BannerAds bannerAds;

    public BannerAdListener(BannerAds bannerAds) {
        this.bannerAds = bannerAds;
    }

    @Override
    public void onReceiveAd(View view) {
        if (BannerAds.a(bannerAds)) {
            return;
        }

        if (BannerAds.b(bannerAds)) {
            BannerAds.d(bannerAds);
        }

        if (BannerAds.c(bannerAds) != null) {
            BannerAds.c(bannerAds).setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailedToReceiveAd(View view) {
        // e runs only while g is false, and a(bannerAds, true) is called before it.
        if (!BannerAds.g(bannerAds)) {
            BannerAds.a(bannerAds, true);
            BannerAds.e(bannerAds);
        }
    }

    @Override
    public void onClick(View view) {

    }
}
