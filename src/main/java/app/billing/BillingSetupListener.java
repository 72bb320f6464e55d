/*
 * Finishes a setup started by BillingHelper.startSetup. Code 0 marks setup done and runs the
 * queued task. Any other code sends the listener an empty owned list, which ProUnlockListener
 * reads as not purchased. The no-argument a() clears setupDone, so the next runWhenReady sets up
 * again.
 */
package app.billing;

import c.b.a.a.f;

import java.util.ArrayList;

public class BillingSetupListener implements f {
    public final BillingHelper billing;
    public final Runnable callback;

    public BillingSetupListener(BillingHelper billing, Runnable callback) {
        this.billing = billing;
        this.callback = callback;
    }

    @Override
    public void a(int responseCode) {
        if (responseCode == 0) {
            BillingHelper.setSetupDone(billing, true);
            if (callback != null) {
                callback.run();
            }
        } else if (BillingHelper.getListener(billing) != null) {
            BillingHelper.getListener(billing).onPurchasesLoaded(new ArrayList<>());
        }
    }

    @Override
    public void a() {
        BillingHelper.setSetupDone(billing, false);
    }
}
