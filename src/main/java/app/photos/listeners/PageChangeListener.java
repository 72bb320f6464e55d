/*
 * ViewPager listener that retitles the slideshow screen whenever a page is selected.
 */
package app.photos.listeners;

import androidx.viewpager.widget.ViewPager;

import com.ralroza.photosrecover.activity.SlideshowRestoreActivity;

/**
 * Keeps the slideshow's title at "position/count" as pages change.
 */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final SlideshowRestoreActivity activity;

    public PageChangeListener(SlideshowRestoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Pages are zero-based, so page 0 of 5 paths shows 1/5.
        activity.setTitle((position + 1) + "/" + SlideshowRestoreActivity.getPaths(activity).size());
    }
}
