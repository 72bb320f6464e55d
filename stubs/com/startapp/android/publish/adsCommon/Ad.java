/* Stand-in for the ads SDK, which can not be had here: it never fills, so nothing is ever loaded or shown. */
package com.startapp.android.publish.adsCommon;

public class Ad {
}
