/*
 * Asks the client for "inapp" items, then passes the result's code and list to BillingHelper.a,
 * which filters and reports them.
 */
package app.billing;

import c.b.a.a.d_2;
import c.b.a.a.j;

public class QueryInventoryTask implements Runnable {
    public final BillingHelper billing;

    public QueryInventoryTask(BillingHelper billing) {
        this.billing = billing;
    }

    @Override
    public void run() {
        d_2 client = BillingHelper.getBillingClient(billing);

        j.a_2 result = client.a("inapp");

        billing.a(result.b(), result.a());
    }
}
