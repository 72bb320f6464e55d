/* Stand-in for the billing library, which can not be had here: it answers unpaid. */
package c.b.a.a;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/** A purchase: its original JSON, its signature and its SKU (the JSON's productId). */
public class j {
    public final String json;
    public final String signature;

    public j(String json, String signature) {
        this.json = json;
        this.signature = signature;
    }

    public String a() {
        return json;
    }

    public String c() {
        return signature;
    }

    public String d() {
        try {
            return new JSONObject(json).optString("productId");
        } catch (JSONException e) {
            return null;
        }
    }

    /** The result of a purchases query: the purchases and the response code. */
    public static class a_2 {
        public final int code;
        public final List<j> purchases;

        public a_2(int code, List<j> purchases) {
            this.code = code;
            this.purchases = purchases;
        }

        public List<j> a() {
            return purchases;
        }

        public int b() {
            return code;
        }
    }
}
