/*
 * Builds and shows the main overflow popup, anchored to the tapped view. Item taps go to
 * OverflowMenuItemClickListener, which gets this listener and so its MainActivity.
 */
package app.photos.listeners;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.ads.AdUtils;
import com.ralroza.photosrecover.activity.MainActivity;
import com.remake.photos.R;

public class OverflowMenuClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public OverflowMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popupMenu = new PopupMenu(activity, v);
        popupMenu.inflate(R.menu.main);
        // The remove-ads item is hidden when the pro version is bought or when the ad config
        // disallows ads, since either way there are no ads to remove.
        if (AdUtils.isProVersionPurchased(activity) || !AdUtils.getAdConfig(activity).canShowAds()) {
            popupMenu.getMenu().findItem(R.id.action_remove_ads).setVisible(false);
        }
        popupMenu.setOnMenuItemClickListener(new OverflowMenuItemClickListener(this));
        popupMenu.show();
    }
}
