/*
 * Forwards a tap on a photo row to the photo adapter's click listener, passing the path captured
 * at bind time.
 */
package app.photos.ui;

import android.view.View;

public class PhotoClickListener implements View.OnClickListener {

  public final PhotoAdapter adapter;
  public final String path;

  public PhotoClickListener(PhotoAdapter adapter, String path) {
    this.adapter = adapter;
    this.path = path;
  }

  @Override
  public void onClick(View v) {
    // The listener is looked up when the tap fires, and the tap is dropped while none is set.
    if (PhotoAdapter.getClickListener(adapter) != null) {
      PhotoAdapter.getClickListener(adapter).onPhotoClick(path);
    }
  }
}
