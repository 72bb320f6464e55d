/*
 * Toggles the restore slideshow's top and bottom controls on a confirmed single tap. It inverts
 * the activity's flag first, then sets both layouts from the new value, so they always match it.
 * Double taps are left unhandled by returning false.
 */
package app.photos.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.ralroza.photosrecover.activity.SlideshowRestoreActivity;

public class ToggleUiTapListener implements GestureDetector.OnDoubleTapListener {
    public final SlideshowRestoreActivity.ImagePagerAdapter owner;

    public ToggleUiTapListener(SlideshowRestoreActivity.ImagePagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Single taps are confirmed only after the double-tap timeout, so a double tap leaves the
        // controls as they were.
        SlideshowRestoreActivity.setControlsVisible(owner.activity, !SlideshowRestoreActivity.isControlsVisible(owner.activity));
        // GONE removes the bars from layout entirely rather than leaving empty space.
        owner.activity.topLayout.setVisibility(SlideshowRestoreActivity.isControlsVisible(owner.activity) ? View.VISIBLE : View.GONE);
        SlideshowRestoreActivity.getBottomLayout(owner.activity).setVisibility(SlideshowRestoreActivity.isControlsVisible(owner.activity) ? View.VISIBLE : View.GONE);
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
