/*
 * Re-exports three string resource ids from the app's R class as constants of this package.
 */
package app.ads;

import com.remake.photos.R;

public final class AdStrings {
    public static final int ok = R.string.ok;
    public static final int error = R.string.error;
    public static final int billing_not_initialized = R.string.billing_not_initialized;
}
