/*
 * Deletes one slideshow photo and updates the screens that list it. When FileUtils.deleteFile
 * succeeds, it broadcasts reloads to the scan and restore screens and removes the path from the
 * slideshow list. Then it either closes the slideshow or refreshes the pager and the title. On
 * failure nothing changes.
 */
package app.photos.listeners;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.common.utils.ConfirmAction;
import app.photos.util.FileUtils;
import com.ralroza.photosrecover.activity.SlideshowRestoreActivity;

public class SlideshowDeleteTask extends ConfirmAction {
    public final SlideshowDeleteClickListener parent;

    public SlideshowDeleteTask(SlideshowDeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm() {
        if (FileUtils.deleteFile(parent.parent.activity, parent.path)) {
            LocalBroadcastManager.getInstance(parent.parent.activity).sendBroadcast(new Intent("ScanActivity.ACTION_RELOAD"));
            LocalBroadcastManager.getInstance(parent.parent.activity).sendBroadcast(new Intent("RestoreActivity.ACTION_RELOAD"));
            // The bounds check skips removal when the stored position no longer fits the list,
            // which avoids an IndexOutOfBoundsException.
            if (parent.position < SlideshowRestoreActivity.getPaths(parent.parent.activity).size()) {
                SlideshowRestoreActivity.getPaths(parent.parent.activity).remove(parent.position);
            }
            if (SlideshowRestoreActivity.getPaths(parent.parent.activity).size() <= 0) {
                parent.parent.activity.finish();
            } else {
                SlideshowRestoreActivity.getPagerAdapter(parent.parent.activity).notifyDataSetChanged();
                // The title shows the one-based position over the new total. For example, after
                // removing one of 3 paths with the pager on index 1, it reads 2/2.
                parent.parent.activity.setTitle((SlideshowRestoreActivity.getViewPager(parent.parent.activity).getCurrentItem() + 1) + "/" + SlideshowRestoreActivity.getPaths(parent.parent.activity).size());
            }
        }
    }
}
