/* Stand-in for the billing library, which can not be had here: it answers unpaid. */
package c.b.a.a;

/** Purchase flow parameters: old SKU, SKU and item type. */
public class h {
    public String oldSku;
    public String sku;
    public String type;

    public static a_2 i() {
        return new a_2();
    }

    public static class a_2 {
        public final h params = new h();

        public a_2 a(String oldSku) {
            params.oldSku = oldSku;
            return this;
        }

        public a_2 b(String sku) {
            params.sku = sku;
            return this;
        }

        public a_2 c(String type) {
            params.type = type;
            return this;
        }

        public h a() {
            return params;
        }
    }
}
