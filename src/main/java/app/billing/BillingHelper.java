/*
 * Tracks owned in-app SKUs and starts purchases through a d_2 client built with this object as its
 * k listener. The constructor starts setup with a PurchaseRefreshTask, so a successful setup
 * queries owned items at once. Work that needs the client goes through runWhenReady, which runs it
 * now once setupDone is set or else starts setup with it as the follow-up. Lists arriving in
 * a(...) are filtered by purchaseState and signature into ownedSkus, then handed to the listener.
 */
package app.billing;

import android.app.Activity;

import androidx.annotation.Nullable;

import c.b.a.a.d_2;
import c.b.a.a.j;
import c.b.a.a.k;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BillingHelper implements k {
    public final Activity activity;
    public final String publicKey;
    public final OwnedPurchasesListener listener;
    public d_2 billingClient;
    /**
     * Cleared on each accepted a(...) call, so it holds only what the latest list contained.
     */
    public List<String> ownedSkus = new ArrayList<>();
    /**
     * Set and cleared by BillingSetupListener; runWhenReady reads it to choose between running now
     * and setting up first.
     */
    public boolean setupDone;


    public BillingHelper(Activity activity, String publicKey, OwnedPurchasesListener listener) {
        this.activity = activity;
        this.publicKey = publicKey;
        this.listener = listener;

        d_2.a_2 builder = d_2.a(activity);
        builder.a(this);
        billingClient = builder.a();

        startSetup(new PurchaseRefreshTask(this));
    }

    public static Activity getHostActivity(BillingHelper billing) {
        return billing.activity;
    }

    public static d_2 getBillingClient(BillingHelper billing) {
        return billing.billingClient;
    }

    public static OwnedPurchasesListener getListener(BillingHelper billing) {
        return billing.listener;
    }

    public static boolean setSetupDone(BillingHelper billing, boolean setupDone) {
        billing.setupDone = setupDone;
        return setupDone;
    }

    public void refreshOwnedProducts() {
        runWhenReady(new QueryInventoryTask(this));
    }

    public final boolean verifyPurchase(String signedData, String signature) {
        // A key containing this marker throws a RuntimeException instead of returning false.
        if (publicKey.contains("CONSTRUCT_YOUR")) {
            throw new RuntimeException("Please update your app's public key at: " + "BASE_64_ENCODED_PUBLIC_KEY");
        }

        try {
            return SignatureVerifier.verifyPurchase(publicKey, signedData, signature);
        } catch (IOException e) {
            return false;
        }
    }

    public boolean isSetupDone() {
        return setupDone;
    }


    @Override
    public void a(int responseCode, @Nullable List<j> purchases) {
        // A nonzero code or a null list leaves ownedSkus and the listener untouched.
        if (responseCode == 0 && purchases != null) {
            ownedSkus.clear();
            for (j purchase : purchases) {
                try {
                    JSONObject json = new JSONObject(purchase.a());
                    int purchaseState = json.getInt("purchaseState");

                    // Only purchaseState 0 is kept. An entry whose JSON can't be read, or that
                    // lacks the field, still goes to addOwnedSku, so the signature check alone
                    // decides for it.
                    if (purchaseState == 0) {
                        addOwnedSku(purchase);
                    }
                } catch (Exception e) {
                    addOwnedSku(purchase);
                }
            }

            // Called with the full list even when it is empty.
            listener.onPurchasesLoaded(ownedSkus);
        }
    }

    public void startSetup(Runnable onCompleted) {
        billingClient.a(new BillingSetupListener(this, onCompleted));
    }

    public final void runWhenReady(Runnable runnable) {
        if (setupDone) {
            runnable.run();
        } else {
            // Each call made before setup finishes starts its own setup, and the runnable runs
            // only if that setup reports code 0.
            startSetup(runnable);
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public final void addOwnedSku(j purchase) {
        // purchase.a() is checked as the signed data and purchase.c() as the signature; only then
        // is purchase.d() recorded.
        boolean valid = verifyPurchase(purchase.a(), purchase.c());
        if (!valid) {
            return;
        }

        ownedSkus.add(purchase.d());
    }

    public void purchase(String id) {
        purchaseOfType(id, "inapp");
    }

    public void purchaseOfType(String purchaseID, String itemType) {
        purchaseItem(purchaseID, null, itemType);
    }

    public void purchaseItem(String purchaseID, String skuOldSubscription, String billingType) {
        runWhenReady(new PurchaseFlowTask(this, purchaseID, billingType, skuOldSubscription));
    }


    public void dispose() {
        // The client is closed and dropped only when b() is true; otherwise the reference is kept.
        if (billingClient != null && billingClient.b()) {
            billingClient.a();
            billingClient = null;
        }
    }


    public interface OwnedPurchasesListener {
        void onPurchasesLoaded(List<String> ownedSkus);
    }
}
