/* Stand-in for the ads SDK, which can not be had here: it never fills, so nothing is ever loaded or shown. */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/** Full-screen ad: never ready, so showAd shows nothing and answers false. */
public class StartAppAd extends Ad {
    public StartAppAd(Context context) {
    }

    /**
     * Never calls the listener, whereas the SDK reports receipt or failure.
     */
    public void loadAd(AdEventListener listener) {
    }

    public boolean showAd(AdDisplayListener listener) {
        return false;
    }

    public boolean isReady() {
        return false;
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
