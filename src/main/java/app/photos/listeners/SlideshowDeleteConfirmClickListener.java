/*
 * Asks for confirmation before deleting the photo shown in the slideshow. Yes hands off to
 * SlideshowDeleteClickListener, while no only closes the dialog.
 */
package app.photos.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralroza.photosrecover.activity.SlideshowRestoreActivity;
import com.remake.photos.R;

public class SlideshowDeleteConfirmClickListener implements View.OnClickListener {
    public final SlideshowRestoreActivity activity;

    public SlideshowDeleteConfirmClickListener(SlideshowRestoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The pager's current index is used as the index into the activity's path list, so the
        // pager and the list must keep the same order.
        int position = SlideshowRestoreActivity.getViewPager(activity).getCurrentItem();
        String path = SlideshowRestoreActivity.getPaths(activity).get(position);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.confirm)
                .setMessage(R.string.msg_confirm_delete)
                .setPositiveButton(R.string.yes, new SlideshowDeleteClickListener(this, path, position))
                .setNegativeButton(R.string.no, null)
                .show();
    }
}
