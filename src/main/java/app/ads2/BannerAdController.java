package app.ads2;

import c.f.b.a.a.a_2;

import com.ralroza.firebase.ads.BannerAds;

public class BannerAdController extends a_2 {
    public final BannerAds bannerAds;

    public BannerAdController(BannerAds bannerAds) {
        this.bannerAds = bannerAds;
    }

    /**
     * Each a_2 callback is forwarded to a BannerAds static hook; this class holds no state of its
     * own.
     */
    @Override
    public void a() {
        BannerAds.e(this.bannerAds);
    }

    @Override
    public void d() {
        if (BannerAds.a(bannerAds)) {
            return;
        }

        if (BannerAds.b(bannerAds)) {
            BannerAds.c(bannerAds);
        }

        // d is called twice, so the null check covers hideBanner only if both calls return the
        // same object.
        if (BannerAds.d(bannerAds) != null) {
            BannerAds.d(bannerAds).hideBanner();
        }
    }

    @Override
    public void a(int i) {
        BannerAds.f(bannerAds);
    }
}
