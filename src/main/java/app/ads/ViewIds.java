/*
 * Re-exports view ids from the generated R class as constants in this package, so other classes
 * can look up views without importing R.
 */
package app.ads;

import com.remake.photos.R;

public final class ViewIds {
    /**
     * Each value is read from R.id, so it follows the ids in the layout resources rather than
     * being a fixed number here.
     */
    public static final int btn_yes = R.id.btn_yes;
    public static final int btn_no = R.id.btn_no;
    public static final int iv_gift = R.id.iv_gift;
    public static final int ma_app_icon = R.id.ma_app_icon;
    public static final int ma_app_name = R.id.ma_app_name;
    public static final int ma_background = R.id.ma_background;
    public static final int recycler_view = R.id.recycler_view;
    public static final int tv_confirm_exit = R.id.tv_confirm_exit;
}
