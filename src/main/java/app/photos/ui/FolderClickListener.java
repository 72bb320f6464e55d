/*
 * Forwards a tap on a folder row to the adapter's folder click listener, passing the folder
 * captured when the row was bound.
 */
package app.photos.ui;

import android.view.View;

import com.ralroza.photosrecover.model.PhotoFolder;

public class FolderClickListener implements View.OnClickListener {

  public final FolderAdapter adapter;
  public final PhotoFolder folder;

  public FolderClickListener(FolderAdapter adapter, PhotoFolder folder) {
    this.adapter = adapter;
    this.folder = folder;
  }

  @Override
  public void onClick(View v) {
    // The listener is optional, so the tap is ignored while none is set.
    if (FolderAdapter.getClickListener(adapter) != null) {
      FolderAdapter.getClickListener(adapter).onFolderClick(folder);
    }
  }
}
