/*
 * Exposes the rate dialog's layout resource id as a package constant.
 */
package app.rate;

import com.remake.photos.R;

public final class LayoutIds {
    public static final int dialog_rate = R.layout.dialog_rate;
}
