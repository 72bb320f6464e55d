/* Stand-in for the measurement SDK, which can not be had here: events go nowhere. */
package common.measurement.sdk.library.core.session;

public class AdMarkup {
}
