/* Stand-in for the ads SDK, which can not be had here: it never fills, so nothing is ever loaded or shown. */
package c.f.b.a.a;

/** Ad listener base: closed, failed to load (error code), loaded. */
public abstract class a_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void d() {
    }
}
