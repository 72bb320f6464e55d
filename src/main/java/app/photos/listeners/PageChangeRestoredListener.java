/*
 * Same page-title listener, bound to the restored-photos slideshow and its path list.
 */
package app.photos.listeners;

import androidx.viewpager.widget.ViewPager;

import com.ralroza.photosrecover.activity.SlideshowRestoredActivity;

/**
 * Keeps the restored slideshow's title at "position/count" as pages change.
 */
public class PageChangeRestoredListener extends ViewPager.SimpleOnPageChangeListener {
    public final SlideshowRestoredActivity activity;

    public PageChangeRestoredListener(SlideshowRestoredActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Position 2 with 3 paths gives 3/3; the count is read again on every selection.
        activity.setTitle((position + 1) + "/" + SlideshowRestoredActivity.getPaths(activity).size());
    }
}
