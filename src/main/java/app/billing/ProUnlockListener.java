/*
 * Turns each owned-SKU list into the pro flag held by AdUtils, which AdManager checks before
 * showing ads. The flag becomes true only when the list holds the pro SKU and false otherwise,
 * including the empty list sent after a failed setup. The PremiumListener then gets the matching
 * call.
 */
package app.billing;

import android.app.Activity;

import java.util.List;

import app.ads.AdUtils;

public class ProUnlockListener implements BillingHelper.OwnedPurchasesListener {

    public final PremiumManager manager;
    public final Activity activity;

    public ProUnlockListener(PremiumManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onPurchasesLoaded(List<String> ownedSkus) {
        if (ownedSkus.contains("com.ralroza.photosrecover.pro")) {
            AdUtils.setProVersionPurchased(activity, true);

            if (PremiumManager.getListener(manager) != null) {
                PremiumManager.getListener(manager).onPurchased();
            }

        } else {
            AdUtils.setProVersionPurchased(activity, false);

            if (PremiumManager.getListener(manager) != null) {
                PremiumManager.getListener(manager).onNotPurchased();
            }

        }
    }
}
