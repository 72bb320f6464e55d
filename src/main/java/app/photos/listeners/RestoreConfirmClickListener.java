/*
 * Runs when the restore dialog is confirmed: it shows a progress dialog sized to the selection and
 * starts a CopyRestoreTask over the paths selected in RestoreActivity. RestoreTaskListener gets
 * this object so it can later end the action mode and reach the activity.
 */
package app.photos.listeners;

import android.content.DialogInterface;

import androidx.appcompat.view.ActionMode;

import media.restore.CopyRestoreTask;
import app.photos.ui.ProgressDialogView;
import com.ralroza.photosrecover.activity.RestoreActivity;
import com.remake.photos.R;

public class RestoreConfirmClickListener implements DialogInterface.OnClickListener {
    public final RestoreActivity activity;
    public final ActionMode mode;

    public RestoreConfirmClickListener(RestoreActivity activity, ActionMode mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final ProgressDialogView progressDialog = new ProgressDialogView(activity);
        progressDialog.setTitle(R.string.restore);
        // The dialog and the task both read the same selected paths, so the maximum matches the
        // number of paths handed to the task.
        progressDialog.setMax(RestoreActivity.getAdapter(activity).getSelectedPaths().size());
        progressDialog.show();
        new CopyRestoreTask(activity, RestoreActivity.getAdapter(activity).getSelectedPaths(), new RestoreTaskListener(this, progressDialog)).execute();
    }
}
