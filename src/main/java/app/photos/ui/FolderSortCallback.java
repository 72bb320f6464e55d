/*
 * Tells the folder SortedList how to order and match folders, and passes each list change on to
 * the host adapter as a RecyclerView notification.
 */
package app.photos.ui;

import androidx.recyclerview.widget.SortedList;

import com.ralroza.photosrecover.model.PhotoFolder;

public class FolderSortCallback extends SortedList.Callback<PhotoFolder> {

  public final FolderAdapter host;

  public FolderSortCallback(FolderAdapter host) {
    this.host = host;
  }

  @Override
  public int compare(PhotoFolder o1, PhotoFolder o2) {
    // Orders by name ignoring case, so "beach" sorts before "Camera".
    return o1.getName().compareToIgnoreCase(o2.getName());
  }

  @Override
  public void onInserted(int position, int count) {
    host.notifyItemRangeInserted(position, count);
  }

  @Override
  public void onRemoved(int position, int count) {
    host.notifyItemRangeRemoved(position, count);
  }

  @Override
  public void onMoved(int fromPosition, int toPosition) {
    host.notifyItemMoved(fromPosition, toPosition);
  }

  @Override
  public void onChanged(int position, int count) {
    host.notifyItemRangeChanged(position, count);
  }

  @Override
  public boolean areItemsTheSame(PhotoFolder item1, PhotoFolder item2) {
    // Folders count as the same item when their paths match, even if their names or photos differ.
    return item1.getPath().equals(item2.getPath());
  }

  @Override
  public boolean areContentsTheSame(PhotoFolder oldItem, PhotoFolder newItem) {
    // Uses the folder's equals to decide whether a matched row needs rebinding.
    return oldItem.equals(newItem);
  }
}
