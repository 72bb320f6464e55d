/*
 * Opens the photo on the restored slideshow's current page by passing its path to
 * WtfFileProvider.openFile. The pager position indexes the activity's path list, so the pages and
 * the paths must stay in step.
 */
package app.photos.listeners;

import android.view.View;

import com.ralroza.photosrecover.activity.SlideshowRestoredActivity;
import com.ralroza.photosrecover.provider.WtfFileProvider;

public class OpenFileClickListener implements View.OnClickListener {
    public final SlideshowRestoredActivity activity;

    public OpenFileClickListener(SlideshowRestoredActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WtfFileProvider.openFile(activity, SlideshowRestoredActivity.getPaths(activity).get(SlideshowRestoredActivity.getViewPager(activity).getCurrentItem()));
    }
}
