/*
 * Opens the restored slideshow after the ad flow finishes, passing every photo path from
 * RestoredActivity's adapter along with the tapped path. The success flag is ignored, so the
 * slideshow opens either way.
 */
package app.photos.listeners;

import app.ads2.AdManager;
import com.ralroza.photosrecover.activity.RestoredActivity;
import com.ralroza.photosrecover.activity.SlideshowRestoredActivity;

public class SlideshowRestoredStartCallback implements AdManager.AdCallback {
    public final RestoredActivity activity;
    public final String path;

    public SlideshowRestoredStartCallback(RestoredActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onResult(boolean success) {
        SlideshowRestoredActivity.start(activity, RestoredActivity.getAdapter(activity).getPhotoPaths(), path);
    }
}
