/*
 * Shows photo folders in a RecyclerView list, kept in case-insensitive name order by a SortedList
 * whose callback turns each insert, removal, move or change into the matching adapter
 * notification. Each row shows a cover image from the folder's first photo, a card icon when the
 * folder path is on the SD card, the folder name and its photo count. Row clicks go through
 * FolderClickListener and FolderLongClickListener objects, which read the listeners set here when
 * the event fires rather than at bind time.
 */
package app.photos.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import app.photos.util.FileUtils;

import com.bumptech.glide.Glide;
import com.ralroza.photosrecover.model.PhotoFolder;
import com.remake.photos.R;

import java.util.List;

public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderHolder> {

  /**
   * Built with this adapter as the callback host, so any change to the list notifies this adapter
   * without extra calls.
   */
  public SortedList<PhotoFolder> folders = new SortedList<>(PhotoFolder.class, new FolderSortCallback(this));
  public OnFolderClickListener folderClickListener;
  public OnFolderLongClickListener folderLongClickListener;

  /**
   * Read by the per-row listener objects when a click fires, so a listener set after binding still
   * takes effect.
   */
  public static OnFolderClickListener getClickListener(FolderAdapter adapter) {
    return adapter.folderClickListener;
  }

  public static OnFolderLongClickListener getLongClickListener(FolderAdapter adapter) {
    return adapter.folderLongClickListener;
  }

  /**
   * Batching makes the SortedList merge the clear and the add into combined notifications sent
   * once endBatchedUpdates runs, instead of one notification per item.
   */
  public void setFolders(@NonNull List<PhotoFolder> folders) {
    this.folders.beginBatchedUpdates();
    this.folders.clear();
    this.folders.addAll(folders);
    this.folders.endBatchedUpdates();
  }

  public void setClickListener(OnFolderClickListener listener) {
    this.folderClickListener = listener;
  }

  public void setLongClickListener(OnFolderLongClickListener listener) {
    this.folderLongClickListener = listener;
  }

  public boolean isEmpty() {
    return getItemCount() == 0;
  }

  @Override
  public int getItemCount() {
    return folders.size();
  }

  @Override
  public void onBindViewHolder(@NonNull FolderHolder holder, int position) {
    final PhotoFolder folder = folders.get(position);
    // The first photo is used as the cover, so each bound folder is expected to hold at least one
    // photo.
    Glide.with(holder.itemView)
        .load(folder.getPhotos().get(0))
        .centerCrop()
        .placeholder(R.drawable.ic_loading)
        .error(R.drawable.ic_loading)
        .into(holder.coverView);
    // The icon is hidden with GONE rather than INVISIBLE, so it takes no space for folders that
    // are not on the SD card.
    holder.microSdIcon.setVisibility(FileUtils.isOnSdCard(holder.itemView.getContext(), folder.getPath()) ?
        View.VISIBLE :
        View.GONE);
    holder.nameView.setText(folder.getName());
    // For example, a folder with 12 photos shows "(12)".
    holder.sizeView.setText("(" + folder.getPhotos().size() + ")");
    // New listener objects are made on every bind, so a recycled row always reports the folder it
    // currently shows.
    holder.itemView.setOnClickListener(new FolderClickListener(this, folder));
    holder.itemView.setOnLongClickListener(new FolderLongClickListener(this, folder));
  }

  @NonNull
  @Override
  public FolderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Inflated without attaching, because RecyclerView adds the row to the parent itself.
    return new FolderHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_photo_folder, parent, false));
  }

  /**
   * Caches the four child views once per inflated row, so binding does not search the view tree
   * again.
   */
  static class FolderHolder extends RecyclerView.ViewHolder {

    public ImageView coverView;
    public ImageView microSdIcon;
    public TextView nameView;
    public TextView sizeView;

    public FolderHolder(@NonNull View itemView) {
      super(itemView);
      coverView = itemView.findViewById(R.id.iv_cover);
      microSdIcon = itemView.findViewById(R.id.iv_micro_sd);
      nameView = itemView.findViewById(R.id.tv_name);
      sizeView = itemView.findViewById(R.id.tv_size);
    }
  }

  public interface OnFolderClickListener {

    void onFolderClick(PhotoFolder folder);
  }

  public interface OnFolderLongClickListener {

    boolean onFolderLongClick(PhotoFolder folder);
  }
}
