/*
 * Handles the confirm button of the slideshow delete dialog by passing a SlideshowDeleteTask for
 * the shown path to SafAccess. The path and pager position were captured when the dialog opened,
 * so the task acts on that item even if the pager has moved since.
 */
package app.photos.listeners;

import android.content.DialogInterface;

import com.ralroza.safaccess.SafAccess;

public class SlideshowDeleteClickListener implements DialogInterface.OnClickListener {
    public final SlideshowDeleteConfirmClickListener parent;
    public final String path;
    public final int position;

    public SlideshowDeleteClickListener(SlideshowDeleteConfirmClickListener parent, String path, int position) {
        this.parent = parent;
        this.path = path;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SafAccess.runWithAccess(parent.activity, new SlideshowDeleteTask(this), path);
    }
}
