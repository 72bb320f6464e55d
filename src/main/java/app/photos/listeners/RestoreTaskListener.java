/*
 * Receives CopyRestoreTask callbacks. Progress values go to the progress dialog; on completion the
 * dialog closes, the action mode ends and a snackbar offers a view action. The parent
 * RestoreConfirmClickListener supplies the mode and the activity.
 */
package app.photos.listeners;

import androidx.annotation.NonNull;

import media.restore.CopyRestoreTask;
import app.photos.ui.ProgressDialogView;
import com.ralroza.photosrecover.activity.RestoreActivity;
import com.google.android.material.snackbar.Snackbar;
import com.remake.photos.R;

import java.util.List;

public class RestoreTaskListener implements CopyRestoreTask.RestoreListener {
    public final RestoreConfirmClickListener parent;
    public final ProgressDialogView progressDialog;

    public RestoreTaskListener(RestoreConfirmClickListener parent, ProgressDialogView progressDialog) {
        this.parent = parent;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onProgress(int number, int progress) {
        // Only the progress value is used; the number argument is ignored.
        progressDialog.updateProgress(progress);
    }

    @Override
    public void onComplete(@NonNull List<String> pathList) {
        // The restored path list is not read here; the snackbar's view action reaches the restored
        // screen through ViewRestoredClickListener.
        progressDialog.dismiss();
        parent.mode.finish();
        Snackbar.make(RestoreActivity.getRootView(parent.activity), R.string.done, Snackbar.LENGTH_LONG)
                .setAction(R.string.view, new ViewRestoredClickListener(this))
                .show();
    }
}
