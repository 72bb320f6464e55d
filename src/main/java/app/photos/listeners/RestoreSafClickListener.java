/*
 * Handles the delete dialog's confirm button by passing a DeleteActionTask for the current
 * selection to SafAccess. The task gets this listener as its parent so it can reach the activity
 * and the action mode.
 */
package app.photos.listeners;

import android.content.DialogInterface;

import androidx.appcompat.view.ActionMode;

import com.ralroza.photosrecover.activity.RestoreActivity;
import com.ralroza.safaccess.SafAccess;

public class RestoreSafClickListener implements DialogInterface.OnClickListener {
    public final RestoreActivity activity;
    public final ActionMode mode;

    public RestoreSafClickListener(RestoreActivity activity, ActionMode mode) {
        this.activity = activity;
        this.mode = mode;
    }

    /**
     * An empty selection has no first path, so this must only run with at least one photo
     * selected.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Storage access is checked against the first selected path
        SafAccess.runWithAccess(activity, new DeleteActionTask(this), RestoreActivity.getAdapter(activity).getSelectedPaths().get(0));
    }
}
