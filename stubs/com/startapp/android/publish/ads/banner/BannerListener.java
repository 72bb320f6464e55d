/* Stand-in for the ads SDK, which can not be had here: it never fills, so nothing is ever loaded or shown. */
package com.startapp.android.publish.ads.banner;

import android.view.View;

public interface BannerListener {
    void onReceiveAd(View view);

    void onFailedToReceiveAd(View view);

    void onClick(View view);
}
