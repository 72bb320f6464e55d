/*
 * Routes popup menu clicks to the owning activity's premium manager through the
 * OverflowMenuClickListener that created this listener.
 */
package app.photos.listeners;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.remake.photos.R;

/**
 * The main screen's popup menu: Remove ads starts the pro purchase.
 */
public class OverflowMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final OverflowMenuClickListener owner;

    public OverflowMenuItemClickListener(OverflowMenuClickListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_remove_ads) {
            owner.activity.premiumManager.purchasePro();
            return true;
        }
        // Any other item returns false and is left unhandled here.
        return false;
    }
}
