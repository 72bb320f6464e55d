/*
 * Opens RestoreActivity for the chosen PhotoFolder once the AdManager ad flow reports back. The
 * success flag is ignored, so the folder opens whether or not an ad was shown.
 */
package app.photos.listeners;

import app.ads2.AdManager;
import com.ralroza.photosrecover.activity.RestoreActivity;
import com.ralroza.photosrecover.activity.ScanActivity;
import com.ralroza.photosrecover.model.PhotoFolder;

public class RestoreFolderCallback implements AdManager.AdCallback {
    public final ScanActivity activity;
    public final PhotoFolder folder;

    public RestoreFolderCallback(ScanActivity activity, PhotoFolder folder) {
        this.activity = activity;
        this.folder = folder;
    }

    @Override
    public void onResult(boolean success) {
        RestoreActivity.start(activity, folder);
    }
}
