/*
 * Exposes the dark dialog background drawable id as a package constant.
 */
package app.ads;

import com.remake.photos.R;

public final class DrawableIds {
    public static final int ma_dialog_bg_dark = R.drawable.ma_dialog_bg_dark;
}
