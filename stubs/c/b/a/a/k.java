/* Stand-in for the billing library, which can not be had here: it answers unpaid. */
package c.b.a.a;

import java.util.List;

/** Purchases updated listener. */
public interface k {
    void a(int responseCode, List<j> purchases);
}
