/*
 * Completes a delete started from RestoreActivity through DeleteActionTask. It forwards progress
 * to the dialog. Once the delete is done it tells ScanActivity to reload, ends the action mode and
 * drops the deleted paths from the adapter. Then it either closes the activity or confirms with a
 * snackbar and an ad.
 */
package app.photos.listeners;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.ads2.AdManager;
import media.restore.DeleteMediaTask;
import app.photos.ui.ProgressDialogView;
import com.ralroza.photosrecover.activity.RestoreActivity;
import com.google.android.material.snackbar.Snackbar;
import com.remake.photos.R;

import java.util.List;

public class ScanDeleteTaskListener implements DeleteMediaTask.DeleteListener {
    public final ProgressDialogView progressDialog;
    public final DeleteActionTask parent;

    public ScanDeleteTaskListener(DeleteActionTask parent, ProgressDialogView progressDialog) {
        this.parent = parent;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onProgress(int number, int progress) {
        progressDialog.updateProgress(progress);
    }

    @Override
    public void onComplete(@NonNull List<String> pathList) {
        // The reload broadcast goes out first, so the scan list is reloaded even when this
        // activity finishes below.
        LocalBroadcastManager.getInstance(parent.parent.activity).sendBroadcast(new Intent("ScanActivity.ACTION_RELOAD"));
        parent.parent.mode.finish();
        progressDialog.dismiss();
        // Only paths in pathList are removed. For example, with 5 photos shown and all 5 in
        // pathList, none remain, so the activity finishes without a snackbar or ad.
        RestoreActivity.getAdapter(parent.parent.activity).removePaths(pathList);
        if (RestoreActivity.getAdapter(parent.parent.activity).hasNoPhotos()) {
            parent.parent.activity.finish();
        } else {
            Snackbar.make(RestoreActivity.getRootView(parent.parent.activity), R.string.done, Snackbar.LENGTH_LONG).show();
            parent.parent.activity.showAd(null);
        }
    }
}
