/*
 * Forwards a long press on a folder row to the adapter's long-click listener, passing the folder
 * captured when the row was bound.
 */
package app.photos.ui;

import android.view.View;

import com.ralroza.photosrecover.model.PhotoFolder;

public class FolderLongClickListener implements View.OnLongClickListener {

  public final FolderAdapter adapter;
  public final PhotoFolder folder;

  public FolderLongClickListener(FolderAdapter adapter, PhotoFolder folder) {
    this.adapter = adapter;
    this.folder = folder;
  }

  @Override
  public boolean onLongClick(View v) {
    // Returns false when no listener is set, so the long press is not consumed and the view's
    // default handling still runs.
    return FolderAdapter.getLongClickListener(adapter) != null
        && FolderAdapter.getLongClickListener(adapter).onFolderLongClick(folder);
  }
}
