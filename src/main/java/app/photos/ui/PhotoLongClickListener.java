/*
 * Forwards a long press on a photo row to the photo adapter's long-click listener, passing the
 * path captured at bind time.
 */
package app.photos.ui;

import android.view.View;

public class PhotoLongClickListener implements View.OnLongClickListener {

  public final PhotoAdapter adapter;
  public final String path;

  public PhotoLongClickListener(PhotoAdapter adapter, String path) {
    this.adapter = adapter;
    this.path = path;
  }

  @Override
  public boolean onLongClick(View v) {
    // Without a listener this returns false, leaving the long press unconsumed.
    return PhotoAdapter.getLongClickListener(adapter) != null && PhotoAdapter.getLongClickListener(adapter)
        .onPhotoLongClick(path);
  }
}
