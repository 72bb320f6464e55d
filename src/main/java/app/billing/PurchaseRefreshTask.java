/*
 * Queued by the constructor so that the first successful setup refreshes owned products.
 */
package app.billing;

public class PurchaseRefreshTask implements Runnable {
    public final BillingHelper billing;

    public PurchaseRefreshTask(BillingHelper billing) {
        this.billing = billing;
    }

    @Override
    public void run() {
        billing.refreshOwnedProducts();
    }
}
