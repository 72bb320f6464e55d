/* Stand-in for the billing library, which can not be had here: it answers unpaid. */
package c.b.a.a;

/** Setup listener: finished with a response code, or disconnected. */
public interface f {
    void a(int responseCode);

    void a();
}
