package c.d.a;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

/**
 * Glide's generated request under the name the code uses: it hands every call to Glide.
 */
public class h_2 {
    public final RequestBuilder<Drawable> request;

    public h_2(RequestBuilder<Drawable> request) {
        this.request = request;
    }

    /** Centre-crops. */
    public h_2 b() {
        return new h_2(request.centerCrop());
    }

    /** Sets the placeholder. */
    public h_2 c(int resId) {
        return new h_2(request.placeholder(resId));
    }

    /** Sets the error drawable. */
    public h_2 a(int resId) {
        return new h_2(request.error(resId));
    }

    /** Loads into the view. */
    public void a(ImageView view) {
        request.into(view);
    }
}
