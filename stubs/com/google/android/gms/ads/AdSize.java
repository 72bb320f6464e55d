/* Stand-in for the ads SDK, which can not be had here: it never fills, so nothing is ever loaded or shown. */
package com.google.android.gms.ads;

/** A banner size. */
public class AdSize {
    /**
     * Carries no width or height, unlike the SDK's 320x50 BANNER.
     */
    public static final AdSize BANNER = new AdSize();
}
