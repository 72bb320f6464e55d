package c.d.a;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Glide's generated entry point under the name the code uses: it hands every call to Glide.
 */
public class c_2 {
    public final RequestManager requestManager;

    public c_2(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    /** Requests tied to a view's lifecycle. */
    public static c_2 a(View view) {
        return new c_2(Glide.with(view));
    }

    /** Requests tied to a context. */
    public static c_2 e(Context context) {
        return new c_2(Glide.with(context));
    }

    /** Loads a file path or a URL. */
    public h_2 a(String pathOrUrl) {
        return new h_2(requestManager.load(pathOrUrl));
    }
}
