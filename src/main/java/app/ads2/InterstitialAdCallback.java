package app.ads2;

import c.f.b.a.a.a_2;

public class InterstitialAdCallback extends a_2 {
    public final AdManager manager;

    public InterstitialAdCallback(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void a() {
        if (AdManager.getCallback(manager) != null) {
            AdManager.getCallback(manager).onResult(true);
        }

        // Reloading right away gives the next showInterstitial a loaded ad. The timestamp starts
        // the frequency window.
        AdManager.reloadInterstitial(manager);

        AdManager.setLastShownTime(manager, System.currentTimeMillis());
    }

    @Override
    public void a(int i) {
        // a(int) loads StartAppAd as the other source.
        AdManager.reloadStartAppAd(manager);
    }
}
