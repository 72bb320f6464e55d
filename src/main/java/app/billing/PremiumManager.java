/*
 * Links one pro SKU to billing. Construction creates a BillingHelper whose owned lists go to
 * ProUnlockListener, which updates the pro flag and tells the PremiumListener. purchasePro starts
 * the purchase only after setup has finished.
 */
package app.billing;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import app.ads.AdStrings;

public class PremiumManager {
    public BillingHelper billing;

    public PremiumListener listener;

    public PremiumManager(@NonNull Activity activity, PremiumListener listener) {
        this.listener = listener;

        final String LICENSE_KEY = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
        billing = new BillingHelper(activity, LICENSE_KEY, new ProUnlockListener(this, activity));
    }

    public static PremiumListener getListener(PremiumManager manager) {
        return manager.listener;
    }

    public void dispose() {
        billing.dispose();
    }

    public void purchasePro() {

        // Check if billing service is ready to start transactions
        if (!billing.isSetupDone()) {
            // No dialog is shown on a finishing activity, but the call returns either way.
            if (!billing.getActivity().isFinishing()) {
                new AlertDialog.Builder(billing.getActivity())
                        .setTitle(AdStrings.error)
                        .setMessage(AdStrings.billing_not_initialized)
                        .setPositiveButton(AdStrings.ok, null)
                        .show();
            }
            // No setup retry happens here; the caller has to call purchasePro again once setup is
            // done.
            return;
        }

        billing.purchase("com.ralroza.photosrecover.pro");
    }


    public interface PremiumListener {
        void onNotPurchased();

        void onPurchased();
    }
}
