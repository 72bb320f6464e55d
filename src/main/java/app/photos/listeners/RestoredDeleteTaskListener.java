/*
 * Finishes a delete started from RestoredActivity. Progress goes to the dialog; on completion the
 * list is refreshed, the action mode ended, the dialog dismissed, a snackbar shown and an ad
 * requested.
 */
package app.photos.listeners;

import androidx.annotation.NonNull;

import app.ads2.AdManager;
import media.restore.DeleteMediaTask;
import app.photos.ui.ProgressDialogView;
import com.ralroza.photosrecover.activity.RestoredActivity;
import com.google.android.material.snackbar.Snackbar;
import com.remake.photos.R;

import java.util.List;

public class RestoredDeleteTaskListener implements DeleteMediaTask.DeleteListener {
    public final RestoredDeleteClickListener parent;
    public final ProgressDialogView progressDialog;

    public RestoredDeleteTaskListener(RestoredDeleteClickListener parent, ProgressDialogView progressDialog) {
        this.parent = parent;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onProgress(int number, int progress) {
        progressDialog.updateProgress(progress);
    }

    @Override
    public void onComplete(@NonNull List<String> pathList) {
        // The whole list is refreshed instead of removing the entries in pathList, so the
        // completed path list is never read.
        RestoredActivity.refresh(parent.activity);
        parent.mode.finish();
        progressDialog.dismiss();
        Snackbar.make(RestoredActivity.getRootView(parent.activity), R.string.done, Snackbar.LENGTH_LONG).show();
        // No follow-up callback is given, so nothing here depends on the ad's outcome.
        parent.activity.showAd(null);
    }
}
