package com.evtelin.view;

import android.webkit.WebView;

import androidx.annotation.IntDef;

import com.startapp.android.publish.adsCommon.a.i;

import common.measurement.sdk.library.core.SessionClock;
import common.measurement.sdk.library.core.bridge.EventBridge;
import common.measurement.sdk.library.core.references.WebViewReference;
import common.measurement.sdk.library.core.session.AdMarkup;

import org.json.JSONObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class AdSessionBase {

    public WebViewReference webViewRef;

    public AdMarkup markupType;

    public i adInfo;


    @IntDef({SessionState.IDLE, SessionState.ACTIVE, SessionState.FINISHED})
    @Retention(RetentionPolicy.SOURCE)
    @interface SessionState {

        int IDLE = 1;
        int ACTIVE = 2;
        int FINISHED = 3;
    }


    public double startTime;
    public @SessionState int state;

    /**
     * Lifecycle callback, empty by default.
     */

    public void onReady() {}

    /**
     * Sends a foregrounded or backgrounded event while a WebView is registered.
     */
    public final void notifyForegroundChanged(boolean isInForeground) {
        // Nothing is published while the reference holds no WebView, which is how the constructor
        // starts.
        final boolean isRegistered = webViewRef.get() != null;
        if (isRegistered) {
            final String event = (isInForeground) ? "foregrounded" : "backgrounded";
            EventBridge.getInstance().publishAppState(getWebView(), event);
        }
    }

    /**
     * Passes the volume for the current WebView on to the event bridge.
     */
    public final void sendVolume(float volume) {
        EventBridge.getInstance().publishVolume(getWebView(), volume);
    }

    /**
     * Wraps the WebView in a new reference container.
     */
    public final void setWebView(WebView view) {
        this.webViewRef = new WebViewReference(view);
    }

    /**
     * Stores a reference to the markupType.
     */
    public final void setMarkupType(AdMarkup markupType) {
        this.markupType = markupType;
    }

    public final void setAdInfo(i adInfo) {
        this.adInfo = adInfo;
    }

    /**
     * Pass-through method used to send events without data.
     */
    public final void sendEvent(String event) {
        EventBridge.getInstance().publishEvent(getWebView(), event, null);
    }

    /**
     * Pass-through method used to send events with data.
     */
    public final void sendEventWithData(String event, JSONObject data) {
        EventBridge.getInstance().publishEvent(getWebView(), event, data);
    }

    /**
     * Sends the event and marks the session active when the given time is past the start time.
     */
    public final void sendProgressEvent(String event, double adSessionTime) {
        // The check is strict, so a time equal to startTime sends nothing. Every later call
        // publishes again and sets ACTIVE, even after FINISHED.
        boolean startTimeExceeded = adSessionTime > startTime;
        if (startTimeExceeded) {
            state = SessionState.ACTIVE;
            EventBridge.getInstance().publishStateEvent(getWebView(), event);
        }
    }

    /**
     * Sends the event once and marks the session finished when the given time is past the start time.
     * The state is tracked with {@link SessionState}.
     */
    public final void sendTransitionEvent(String event, double adSessionTime) {
        boolean startTimeExceeded = adSessionTime > startTime;
        // Only the first call past the start time publishes. Later calls are dropped until reset()
        // returns the state to IDLE.
        if (startTimeExceeded && state != SessionState.FINISHED) {
            state = SessionState.FINISHED;
            EventBridge.getInstance().publishStateEvent(getWebView(), event);
        }
    }

    public final WebView getWebView() {
        return webViewRef.get();
    }

    public final i getAdInfo() {
        return adInfo;
    }

    public final AdMarkup getMarkupType() {
        return markupType;
    }

    /**
     * This empties the current container rather than replacing it, so getWebView returns null
     * until setWebView is called.
     */
    public void clearWebView() {
        this.webViewRef.clear();
    }

    public AdSessionBase() {
        // Wrapping null keeps webViewRef non-null from the start, so getWebView returns null
        // instead of throwing.
        this.webViewRef = new WebViewReference(null);
        reset();
    }

    /**
     * Records the start time and returns the session to the idle state.
     */
    public final void reset() {
        // Re-stamping the start means events timed at or before this moment are ignored by both
        // event senders.
        this.startTime = SessionClock.now();
        this.state = SessionState.IDLE;
    }
}
