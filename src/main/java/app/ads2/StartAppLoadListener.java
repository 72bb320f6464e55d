/*
 * When a StartApp load fails, reloads the interstitial only on the first such failure; the
 * manager's load-failed flag, set first, stops later failures from doing it again. A successful
 * receive does nothing.
 */
package app.ads2;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppLoadListener implements AdEventListener {
    public final AdManager manager;

    public StartAppLoadListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceiveAd(Ad ad) {

    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        if (!AdManager.isLoadFailed(manager)) {
            AdManager.setLoadFailed(manager, true);
            AdManager.reloadInterstitial(manager);
        }
    }
}
