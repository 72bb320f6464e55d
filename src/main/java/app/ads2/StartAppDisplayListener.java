package app.ads2;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class StartAppDisplayListener implements AdDisplayListener {
    public final AdManager manager;

    public StartAppDisplayListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void adHidden(Ad ad) {
        // The ad was shown and is now closed, so the callback hears true, as for the interstitial.
        if (AdManager.getCallback(manager) != null) {
            AdManager.getCallback(manager).onResult(true);
        }

        AdManager.reloadStartAppAd(manager);

        // Reload for the next show. The frequency window is measured from when the ad is hidden.
        AdManager.setLastShownTime(manager, System.currentTimeMillis());
    }

    @Override
    public void adDisplayed(Ad ad) {

    }

    @Override
    public void adClicked(Ad ad) {

    }

    @Override
    public void adNotDisplayed(Ad ad) {

    }
}
