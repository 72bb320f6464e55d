/*
 * Yes-button handler for the restore confirmation. It opens a progress dialog with a maximum of 1,
 * then runs CopyRestoreTask on the path shown on the pager's current page, with a RestoreCallback
 * that holds both this listener and the dialog.
 */
package app.photos.listeners;

import android.content.DialogInterface;

import com.ralroza.photosrecover.activity.SlideshowRestoreActivity;
import com.remake.photos.R;

import java.util.Collections;

import media.restore.CopyRestoreTask;
import app.photos.ui.ProgressDialogView;

public class RestoreDialogListener implements DialogInterface.OnClickListener {
    public final ShowRestoreDialogListener owner;

    public RestoreDialogListener(ShowRestoreDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final ProgressDialogView progressDialog = new ProgressDialogView(owner.activity);
        progressDialog.setTitle(R.string.restore);
        progressDialog.setMax(1L);
        progressDialog.show();
        // The page is read at click time, so the file restored is the one shown when yes is
        // tapped. singletonList cannot be changed, so the task receives a fixed one-path list.
        new CopyRestoreTask(owner.activity, Collections.singletonList(SlideshowRestoreActivity.getPaths(owner.activity).get(SlideshowRestoreActivity.getViewPager(owner.activity).getCurrentItem())), new RestoreCallback(this, progressDialog)).execute();
    }
}
