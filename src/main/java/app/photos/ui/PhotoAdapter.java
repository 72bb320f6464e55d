/*
 * Shows a grid list of photos with category header rows, where one flat list of strings holds both
 * kinds. An entry that is a regular file on disk is a photo (view type 1). Any other entry is a
 * header title (view type 2). The type is checked against the file system every time it is asked
 * for. Selection is a separate list of paths that the photo binding reads to show a check mark in
 * selection mode. Removal methods keep headers and rows in step with adapter notifications.
 */
package app.photos.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.remake.photos.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter {

  public boolean selectionMode;
  /**
   * Mixed list of header titles and photo file paths in display order.
   */
  public ArrayList<String> paths = new ArrayList<>();
  public OnPhotoClickListener photoClickListener;
  public OnPhotoLongClickListener photoLongClickListener;
  /**
   * Holds only paths chosen by toggleSelection or selectAll. getSelectedPaths returns this same
   * list, not a copy.
   */
  public List<String> selectedPaths = new ArrayList<>();

  public PhotoAdapter() {
  }

  public PhotoAdapter(@NonNull List<String> paths) {
    this.paths.addAll(paths);
  }

  public static OnPhotoClickListener getClickListener(PhotoAdapter adapter) {
    return adapter.photoClickListener;
  }

  public static OnPhotoLongClickListener getLongClickListener(PhotoAdapter adapter) {
    return adapter.photoLongClickListener;
  }

  public void setPaths(List<String> paths) {
    this.paths.clear();
    this.paths.addAll(paths);
    notifyDataSetChanged();
  }

  public void toggleSelection(String path) {
    // Paths not in the list are ignored, and no selection entry is added for them.
    int index = indexOfPath(path);
    if (index == -1) {
      return;
    }
    if (selectedPaths.contains(path)) {
      selectedPaths.remove(path);
    } else {
      selectedPaths.add(path);
    }
    notifyItemChanged(index);
  }

  public List<String> getSelectedPaths() {
    return selectedPaths;
  }

  /**
   * Passing false clears the selection, and passing true selects every photo entry while skipping
   * headers. Either way the whole list is redrawn so the check marks update.
   */
  public void selectAll(boolean yes) {
    selectedPaths.clear();
    if (yes) {
      for (int i = 0; i < getItemCount(); i++) {
        if (isPhoto(i)) {
          selectedPaths.add(getItem(i));
        }
      }
    }
    notifyDataSetChanged();
  }

  public boolean isAllSelected() {
    // only photos can be selected, so compare against the photo count
    return getSelectedPaths().size() >= getPhotoPaths().size();
  }

  public void toggleSelectAll() {
    selectAll(!isAllSelected());
  }

  /**
   * Builds a new list on each call by checking every entry against the file system.
   */
  public ArrayList<String> getPhotoPaths() {
    final ArrayList<String> photos = new ArrayList<>();
    for (int i = 0; i < getItemCount(); i++) {
      if (isPhoto(i)) {
        photos.add(getItem(i));
      }
    }
    return photos;
  }

  public int indexOfPath(String p) {
    return paths.indexOf(p);
  }

  public void setSelectionMode(boolean mode) {
    selectionMode = mode;
    notifyDataSetChanged();
  }

  public void setClickListener(OnPhotoClickListener listener) {
    this.photoClickListener = listener;
  }

  public void setLongClickListener(OnPhotoLongClickListener listener) {
    this.photoLongClickListener = listener;
  }

  /**
   * Returns true for an empty list and also for a list that holds only headers.
   */
  public boolean hasNoPhotos() {
    final int count = getItemCount();
    if (count == 0) {
      return true;
    }
    boolean hasNoPhotos = true;
    for (int i = 0; i < count; i++) {
      if (isPhoto(i)) {
        hasNoPhotos = false;
        break;
      }
    }
    return hasNoPhotos;
  }

  public void removePaths(List<String> paths) {
    // Each path is searched from the end. Only its last match is removed, and then the loop moves
    // on to the next path.
    for (final String path : paths) {
      for (int i = getItemCount() - 1; i >= 0; i--) {
        try {
          if (getItem(i).equals(path)) {
            // If the removed photo was the only one under its header, the header goes too. A
            // header counts as alone when the entry before is a header and the entry after is a
            // header or the list ends. For example, in [Cat, a.jpg, Cat2, b.jpg], removing a.jpg
            // at index 1 removes indexes 1 and 0 and reports the range starting at 0 with a count
            // of 2.
            if (i > 0 && isCategory(i - 1) && (i == getItemCount() - 1 || isCategory(i + 1))) {
              // The higher index is removed first, so i - 1 still points at the header.
              this.paths.remove(i);
              this.paths.remove(i - 1);
              notifyItemRangeRemoved(i - 1, 2);
            } else {
              this.paths.remove(i);
              notifyItemRemoved(i);
            }
            break;
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  public void removeMissingFiles() {
    // The loop runs backwards, so removing an entry does not shift the indexes still to be
    // checked.
    for (int i = getItemCount() - 1; i >= 0; i--) {
      if (!new File(getItem(i)).exists()) {
        paths.remove(i);
        notifyItemRemoved(i);
      }
    }
  }

  public boolean isCategory(int position) {
    return getItemViewType(position) == 2;
  }

  public boolean isPhoto(int position) {
    return getItemViewType(position) == 1;
  }

  public String getItem(int position) {
    return paths.get(position);
  }

  @Override
  public int getItemViewType(int position) {
    // Directories and paths that no longer exist also count as headers, so a photo whose file is
    // deleted becomes a header entry.
    return new File(getItem(position)).isFile() ? 1 /*VIEW_TYPE_PHOTO*/ : 2;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder rawHolder, int position) {
    final String item = getItem(position);
    // The holder class, chosen in onCreateViewHolder from the view type, decides how the row is
    // bound.
    if (rawHolder instanceof CategoryHolder) {
      bindCategory((CategoryHolder) rawHolder, item);
    } else {
      bindPhoto((PhotoHolder) rawHolder, item);
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    return viewType == 2 /*VIEW_TYPE_CATEGORY*/ ?
        new CategoryHolder(inflater.inflate(R.layout.item_category, parent, false)) :
        new PhotoHolder(inflater.inflate(R.layout.item_photo, parent, false));
  }

  public final void bindCategory(CategoryHolder holder, String name) {
    holder.titleView.setText(name);
  }

  public final void bindPhoto(PhotoHolder holder, String path) {
    Glide.with(holder.itemView)
        .load(path)
        .centerCrop()
        .placeholder(R.drawable.ic_loading)
        .error(R.drawable.ic_loading)
        .into(holder.thumbnail);
    // The check mark shows only when selection mode is on and the path is selected, so leaving
    // selection mode hides every mark without clearing the selection.
    holder.checkBox.setVisibility(
        selectionMode && selectedPaths.contains(path) ? View.VISIBLE : View.GONE);
    // New listeners are made per bind, so a recycled row reports the path it currently shows.
    holder.itemView.setOnClickListener(new PhotoClickListener(this, path));
    holder.itemView.setOnLongClickListener(new PhotoLongClickListener(this, path));
  }

  @Override
  public int getItemCount() {
    return paths.size();
  }

  static class CategoryHolder extends RecyclerView.ViewHolder {

    public TextView titleView;

    public CategoryHolder(View itemView) {
      super(itemView);
      titleView = itemView.findViewById(R.id.tv_category);
    }
  }

  static class PhotoHolder extends RecyclerView.ViewHolder {

    public ImageView thumbnail;
    public View checkBox;

    public PhotoHolder(View itemView) {
      super(itemView);
      thumbnail = itemView.findViewById(R.id.iv_photo);
      checkBox = itemView.findViewById(R.id.group_check);
    }
  }

  public interface OnPhotoClickListener {
    void onPhotoClick(String photo);
  }

  public interface OnPhotoLongClickListener {
    boolean onPhotoLongClick(String photo);
  }
}
