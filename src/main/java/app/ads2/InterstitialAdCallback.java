/*
 * Forwards interstitial events to its AdManager. A close answers the stored callback with true,
 * requests the next interstitial and restarts the frequency window. A failed load starts a
 * StartApp load instead.
 */
package app.ads2;

import com.google.android.gms.ads.AdListener;

public class InterstitialAdCallback extends AdListener {
    public final AdManager manager;

    public InterstitialAdCallback(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdClosed() {
        if (AdManager.getCallback(manager) != null) {
            AdManager.getCallback(manager).onResult(true);
        }

        AdManager.reloadInterstitial(manager);

        // The window is counted from when the ad was dismissed, not from when it was shown.
        AdManager.setLastShownTime(manager, System.currentTimeMillis());
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // A failed load loads StartAppAd as the other source.
        AdManager.reloadStartAppAd(manager);
    }
}
