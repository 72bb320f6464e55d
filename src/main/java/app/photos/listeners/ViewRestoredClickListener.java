/*
 * Backs the snackbar's view action after a restore. It requests an ad from the restoring activity,
 * and RestoredStartCallback then opens RestoredActivity.
 */
package app.photos.listeners;

import android.view.View;

public class ViewRestoredClickListener implements View.OnClickListener {
    public final RestoreTaskListener parent;

    public ViewRestoredClickListener(RestoreTaskListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.parent.activity.showAd(new RestoredStartCallback(this));
    }
}
