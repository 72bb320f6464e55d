/* Stand-in for the measurement SDK, which can not be had here: events go nowhere. */
package common.measurement.sdk.library.core.references;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WebViewReference extends WeakReference<WebView> {
    public WebViewReference(WebView webView) {
        super(webView);
    }
}
