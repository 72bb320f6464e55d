/* Stand-in for the ads SDK, which can not be had here: it never fills, so nothing is ever loaded or shown. */
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.view.View;

public class Banner extends View {
    public final BannerListener listener;

    /**
     * The listener is stored but never called, unlike in the SDK.
     */
    public Banner(Context context, BannerListener listener) {
        super(context);
        this.listener = listener;
    }

    public void hideBanner() {
        setVisibility(GONE);
    }
}
