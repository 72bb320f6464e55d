/*
 * Snackbar view action after a restore. It asks the restore slideshow activity to show an ad, and
 * OpenRestoredCallback then opens the restored list whatever the ad's result.
 */
package app.photos.listeners;

import android.view.View;

import com.ralroza.photosrecover.activity.SlideshowRestoreActivity;

public class ShowRestoredClickListener implements View.OnClickListener {
    public final RestoreCallback callback;

    public ShowRestoredClickListener(RestoreCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        SlideshowRestoreActivity activity = callback.dialogListener.owner.activity;
        activity.showAd(new OpenRestoredCallback(this));
    }
}
