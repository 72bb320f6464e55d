/*
 * Starts the purchase of one SKU when run: it builds params from the SKU, item type and old SKU,
 * and passes them with the host activity to the client's a(...). It runs through runWhenReady, so
 * only after setup; oldSku is null for plain purchases.
 */
package app.billing;

import android.app.Activity;

import c.b.a.a.d_2;
import c.b.a.a.h;

public class PurchaseFlowTask implements Runnable {
    public final BillingHelper billing;
    public final String sku;
    public final String itemType;
    public final String oldSku;

    public PurchaseFlowTask(BillingHelper billing, String sku, String itemType, String oldSku) {
        this.billing = billing;
        this.sku = sku;
        this.itemType = itemType;
        this.oldSku = oldSku;
    }

    @Override
    public void run() {
        d_2 client = BillingHelper.getBillingClient(billing);
        Activity activity = BillingHelper.getHostActivity(billing);

        h.a_2 params = h.i();
        params.b(sku);
        params.c(itemType);
        params.a(oldSku);

        client.a(activity, params.a());
    }
}
