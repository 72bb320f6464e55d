/*
 * Passes the path of the photo on the restored slideshow's current page to
 * WtfFileProvider.shareFile. The pager position indexes the activity's path list, so the two must
 * stay in step.
 */
package app.photos.listeners;

import android.view.View;

import com.ralroza.photosrecover.activity.SlideshowRestoredActivity;
import com.ralroza.photosrecover.provider.WtfFileProvider;

public class ShareClickListener implements View.OnClickListener {
    public final SlideshowRestoredActivity activity;

    public ShareClickListener(SlideshowRestoredActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WtfFileProvider.shareFile(activity, SlideshowRestoredActivity.getPaths(activity).get(SlideshowRestoredActivity.getViewPager(activity).getCurrentItem()));
    }
}
