/*
 * Deletes the photos selected in RestoredActivity once the dialog's confirm button is pressed. It
 * shows a progress dialog whose maximum is the selection size and starts a DeleteMediaTask that
 * reports to RestoredDeleteTaskListener. No SafAccess step runs before this task, unlike the
 * delete from RestoreActivity.
 */
package app.photos.listeners;

import android.content.DialogInterface;

import androidx.appcompat.view.ActionMode;

import media.restore.DeleteMediaTask;
import app.photos.ui.ProgressDialogView;
import com.ralroza.photosrecover.activity.RestoredActivity;
import com.remake.photos.R;

public class RestoredDeleteClickListener implements DialogInterface.OnClickListener {
    public final RestoredActivity activity;
    public final ActionMode mode;

    public RestoredDeleteClickListener(RestoredActivity activity, ActionMode mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final ProgressDialogView progressDialog = new ProgressDialogView(activity);
        progressDialog.setTitle(R.string.delete);
        // The selection is read twice, so it must not change between sizing the dialog and
        // starting the task.
        progressDialog.setMax(RestoredActivity.getAdapter(activity).getSelectedPaths().size());
        progressDialog.show();
        new DeleteMediaTask(activity, RestoredActivity.getAdapter(activity).getSelectedPaths(), new RestoredDeleteTaskListener(this, progressDialog)).execute();
    }
}
