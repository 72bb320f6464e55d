/*
 * Starts deleting the photos selected in RestoreActivity when ConfirmAction calls onConfirm. It
 * shows a progress dialog and hands the results to ScanDeleteTaskListener. The parent
 * RestoreSafClickListener supplies the activity and the action mode that the listener ends later.
 */
package app.photos.listeners;

import media.restore.DeleteMediaTask;
import app.photos.ui.ProgressDialogView;
import app.common.utils.ConfirmAction;
import com.ralroza.photosrecover.activity.RestoreActivity;
import com.remake.photos.R;

public class DeleteActionTask extends ConfirmAction {
    public final RestoreSafClickListener parent;

    public DeleteActionTask(RestoreSafClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm() {
        final ProgressDialogView progressDialog = new ProgressDialogView(parent.activity);
        progressDialog.setTitle(R.string.delete);
        // The dialog's maximum is the selection count, so deleting 4 selected photos gives a range
        // of 0 to 4.
        progressDialog.setMax(RestoreActivity.getAdapter(parent.activity).getSelectedPaths().size());
        progressDialog.show();
        new DeleteMediaTask(parent.activity, RestoreActivity.getAdapter(parent.activity).getSelectedPaths(), new ScanDeleteTaskListener(this, progressDialog)).execute();
    }
}
