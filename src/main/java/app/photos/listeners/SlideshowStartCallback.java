/*
 * Opens the restore slideshow after the ad flow finishes, passing every photo path from
 * RestoreActivity's adapter together with the tapped path. The success flag is ignored.
 */
package app.photos.listeners;

import app.ads2.AdManager;
import com.ralroza.photosrecover.activity.RestoreActivity;
import com.ralroza.photosrecover.activity.SlideshowRestoreActivity;

public class SlideshowStartCallback implements AdManager.AdCallback {
    public final RestoreActivity activity;
    public final String path;

    public SlideshowStartCallback(RestoreActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onResult(boolean success) {
        SlideshowRestoreActivity.start(activity, RestoreActivity.getAdapter(activity).getPhotoPaths(), path);
    }
}
