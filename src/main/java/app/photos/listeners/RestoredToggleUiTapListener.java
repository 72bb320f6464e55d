/*
 * Toggles the restored slideshow's controls on a confirmed single tap. It flips the activity's
 * visibility flag, then shows or hides the top and bottom layouts to match the new value. Both
 * double-tap callbacks return false.
 */
package app.photos.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.ralroza.photosrecover.activity.SlideshowRestoredActivity;

public class RestoredToggleUiTapListener implements GestureDetector.OnDoubleTapListener {
    public final SlideshowRestoredActivity.ImagePagerAdapter owner;

    public RestoredToggleUiTapListener(SlideshowRestoredActivity.ImagePagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // onSingleTapConfirmed fires only after the double-tap window passes, so a double tap
        // doesn't toggle the controls.
        SlideshowRestoredActivity.setControlsVisible(owner.activity, !SlideshowRestoredActivity.isControlsVisible(owner.activity));
        // GONE rather than INVISIBLE is used, so the hidden bars take no layout space.
        owner.activity.topLayout.setVisibility(SlideshowRestoredActivity.isControlsVisible(owner.activity) ? View.VISIBLE : View.GONE);
        SlideshowRestoredActivity.getBottomLayout(owner.activity).setVisibility(SlideshowRestoredActivity.isControlsVisible(owner.activity) ? View.VISIBLE : View.GONE);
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
