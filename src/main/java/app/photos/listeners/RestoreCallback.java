/*
 * Receives CopyRestoreTask events for the single-file restore that RestoreDialogListener starts.
 * Progress updates go to the shared progress dialog. On completion it closes that dialog and shows
 * a snackbar, whose view action leads through ShowRestoredClickListener to an ad and then the
 * restored list.
 */
package app.photos.listeners;

import androidx.annotation.NonNull;

import com.ralroza.photosrecover.activity.SlideshowRestoreActivity;
import com.google.android.material.snackbar.Snackbar;
import com.remake.photos.R;

import java.util.List;

import media.restore.CopyRestoreTask;
import app.photos.ui.ProgressDialogView;

public class RestoreCallback implements CopyRestoreTask.RestoreListener {
    public final RestoreDialogListener dialogListener;
    public final ProgressDialogView progressDialog;

    public RestoreCallback(RestoreDialogListener dialogListener, ProgressDialogView progressDialog) {
        this.dialogListener = dialogListener;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onProgress(int progress, int total) {
        progressDialog.updateProgress(total);
    }

    @Override
    public void onComplete(@NonNull List<String> restoredPaths) {
        progressDialog.dismiss();
        // The snackbar is anchored on the restore slideshow's pager, reached through the dialog
        // listener's owner activity.
        Snackbar.make(SlideshowRestoreActivity.getViewPager(dialogListener.owner.activity), R.string.done, Snackbar.LENGTH_LONG).setAction(R.string.view, new ShowRestoredClickListener(this)).show();
    }
}
