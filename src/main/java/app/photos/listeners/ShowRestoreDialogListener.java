/*
 * Asks for confirmation before restoring the photo on the restore slideshow's current page. Yes
 * hands off to RestoreDialogListener, which holds this listener to reach the activity, and no just
 * closes the dialog.
 */
package app.photos.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralroza.photosrecover.activity.SlideshowRestoreActivity;
import com.remake.photos.R;

public class ShowRestoreDialogListener implements View.OnClickListener {
    public final SlideshowRestoreActivity activity;

    public ShowRestoreDialogListener(SlideshowRestoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(activity).setTitle(R.string.confirm).setMessage(R.string.msg_confirm_restore).setPositiveButton(R.string.yes, new RestoreDialogListener(this)).setNegativeButton(R.string.no, null).show();
    }
}
