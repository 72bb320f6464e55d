package app.photos.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralroza.photosrecover.activity.SlideshowRestoredActivity;

import app.photos.util.FileUtils;

/**
 * Deletes the restored file on the current page after confirmation, then updates the slideshow.
 */
public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final DeleteClickListener owner;

    public DeleteConfirmListener(DeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Position is read before deletion and used for the removal; the title reads the pager again.
        int pos = SlideshowRestoredActivity.getViewPager(owner.activity).getCurrentItem();
        SlideshowRestoredActivity activity = owner.activity;
        if (FileUtils.deleteFile(activity, SlideshowRestoredActivity.getPaths(activity).get(pos))) {
            // Reload broadcast is sent only after a successful delete, so listeners refresh their
            // lists.
            LocalBroadcastManager.getInstance(owner.activity).sendBroadcast(new Intent("RestoredActivity.ACTION_RELOAD"));
            if (pos < SlideshowRestoredActivity.getPaths(owner.activity).size()) {
                SlideshowRestoredActivity.getPaths(owner.activity).remove(pos);
            }
            // Removing the last file closes the slideshow. Otherwise the title shows the pager's
            // page after the change: deleting the 3rd of 5 shows "3/4", the 5th of 5 "4/4".
            if (SlideshowRestoredActivity.getPaths(owner.activity).size() <= 0) {
                owner.activity.finish();
            } else {
                SlideshowRestoredActivity.getPagerAdapter(owner.activity).notifyDataSetChanged();
                owner.activity.setTitle((SlideshowRestoredActivity.getViewPager(owner.activity).getCurrentItem() + 1) + "/" + SlideshowRestoredActivity.getPaths(owner.activity).size());
            }
        }
    }
}
