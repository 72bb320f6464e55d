/* Stand-in for the measurement SDK, which can not be had here: events go nowhere. */
package common.measurement.sdk.library.core;

public final class SessionClock {
    /** Milliseconds since boot. */
    public static double now() {
        return System.nanoTime() / 1e6;
    }
}
