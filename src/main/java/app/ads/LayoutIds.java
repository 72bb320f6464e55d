/*
 * Exposes the more-apps dialog and list item layout ids as package constants.
 */
package app.ads;

import com.remake.photos.R;

public final class LayoutIds {
    public static final int dialog_more_apps = R.layout.dialog_more_apps;
    public static final int item_more_app = R.layout.item_more_app;
}
