/* Stand-in for the ads SDK, which can not be had here: it never fills, so nothing is ever loaded or shown. */
package c.f.b.a.a;

import android.content.Context;

/** Interstitial ad: never loaded, so b() is false and c() shows nothing. */
public class f_2 {
    public String adUnitId;
    public a_2 listener;

    public f_2(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void a(c_2 request) {
    }

    public boolean b() {
        return false;
    }

    public void c() {
    }
}
