/* Stand-in for the measurement SDK, which can not be had here: events go nowhere. */
package common.measurement.sdk.library.core.bridge;

import android.webkit.WebView;

import org.json.JSONObject;

public class EventBridge {
    public static final EventBridge INSTANCE = new EventBridge();

    public static EventBridge getInstance() {
        return INSTANCE;
    }

    public void publishAppState(WebView webView, String state) {
    }

    public void publishVolume(WebView webView, float volume) {
    }

    public void publishEvent(WebView webView, String event, JSONObject data) {
    }

    public void publishStateEvent(WebView webView, String event) {
    }
}
