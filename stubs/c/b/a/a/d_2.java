/* Stand-in for the billing library, which can not be had here: it answers unpaid. */
package c.b.a.a;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Billing client. Setup succeeds at once; the owned purchases are those in {@link #owned}, which
 * nothing but a test's own call fills; a launched purchase flow ends cancelled (code 1).
 */
public class d_2 {
    public static final List<j> owned = new ArrayList<>();
    public final k listener;
    public boolean ready;

    public d_2(k listener) {
        this.listener = listener;
    }

    public static a_2 a(Activity activity) {
        return new a_2();
    }

    /** Starts the connection. */
    public void a(f setupListener) {
        ready = true;
        // Answers at once on the calling thread, whereas the real client reports setup
        // asynchronously.
        setupListener.a(0);
    }

    /** Is the connection ready. */
    public boolean b() {
        return ready;
    }

    /** Ends the connection. */
    public void a() {
        ready = false;
    }

    /** Queries the owned purchases of a type. */
    public j.a_2 a(String itemType) {
        // Ignores itemType, so every type gets the same copy of owned.
        return new j.a_2(0, new ArrayList<>(owned));
    }

    /** Launches a purchase flow. */
    public void a(Activity activity, h params) {
        listener.a(1, null);
    }

    public static class a_2 {
        public k listener;

        public a_2 a(k listener) {
            this.listener = listener;
            return this;
        }

        public d_2 a() {
            return new d_2(listener);
        }
    }
}
