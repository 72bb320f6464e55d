/*
 * Reacts to the premium check for MainActivity. When nothing is purchased it turns ads on and
 * rebuilds the options menu through invalidateOptionsMenu; when the purchase exists it turns ads
 * off and leaves the menu unchanged.
 */
package app.photos.listeners;

import app.billing.PremiumManager;
import com.ralroza.photosrecover.activity.MainActivity;

public class RestoreDialogCallback implements PremiumManager.PremiumListener {
    public final MainActivity activity;

    public RestoreDialogCallback (MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNotPurchased() {
        activity.setAdsVisible(true);
        activity.invalidateOptionsMenu();
    }

    @Override
    public void onPurchased() {
        activity.setAdsVisible(false);
    }
}
