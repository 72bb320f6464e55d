/* Stand-in for the ads SDK, which can not be had here: it never fills, so nothing is ever loaded or shown. */
package com.google.android.gms.ads;

import android.content.Context;

/** Interstitial ad: never loaded, so isLoaded() is false and show() shows nothing. */
public class InterstitialAd {
    public String adUnitId;
    public AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Never calls the listener, whereas the SDK reports a load or a failure.
     */
    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
