/* Stand-in for the ads SDK, which can not be had here: it never fills, so nothing is ever loaded or shown. */
package c.f.b.a.a;

/** A banner size. */
public class d_2 {
    public static final d_2 a = new d_2();
}
