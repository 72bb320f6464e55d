/*
 * Asks the user to confirm deleting the photo shown in the restored-photos slideshow. Only the yes
 * button acts, through a DeleteConfirmListener that holds this listener to reach the activity; no
 * just closes the dialog.
 */
package app.photos.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralroza.photosrecover.activity.SlideshowRestoredActivity;
import com.remake.photos.R;

public class DeleteClickListener implements View.OnClickListener {
    public final SlideshowRestoredActivity activity;

    public DeleteClickListener(SlideshowRestoredActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(activity).setTitle(R.string.confirm).setMessage(R.string.msg_confirm_delete).setPositiveButton(R.string.yes, new DeleteConfirmListener(this)).setNegativeButton(R.string.no, null).show();
    }
}
