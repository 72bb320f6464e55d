/*
 * Shows the app's restored photos in a five-column grid whose span sizes come from
 * RestoredSpanSizeLookup. A FolderScanTask loads the paths in the background, with a progress bar
 * showing until onFoldersFound fills the adapter and picks the empty text or the list. A tap opens
 * a slideshow after an ad, and a long press starts an action mode for deleting, sharing or
 * selecting all. loadTask holds the one running scan: a new load or onDestroy cancels it, and the
 * "RestoredActivity.ACTION_RELOAD" broadcast reaches RestoredReceiver while the activity exists.
 */
package com.ralroza.photosrecover.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.photos.ui.PhotoAdapter;
import app.photos.listeners.RestoredDeleteClickListener;
import app.photos.listeners.RestoredReceiver;
import app.photos.listeners.RestoredSpanSizeLookup;
import app.photos.listeners.SlideshowRestoredStartCallback;
import media.restore.FolderScanTask;
import com.ralroza.photosrecover.provider.WtfFileProvider;
import com.remake.photos.R;

import java.util.List;

public class RestoredActivity extends BaseActivity implements PhotoAdapter.OnPhotoClickListener, PhotoAdapter.OnPhotoLongClickListener, ActionMode.Callback, FolderScanTask.FolderScanListener {
    public RecyclerView recyclerView;
    public TextView emptyView;
    public ProgressBar progressBar;
    public PhotoAdapter adapter;
    public BroadcastReceiver reloadReceiver = new RestoredReceiver(this);
    /**
     * Holds the running scan, or null once it finishes or is cancelled.
     */
    public AsyncTask loadTask;
    public ActionMode actionMode;
    public MenuItem selectAllItem;

    public static PhotoAdapter getAdapter(RestoredActivity activity) {
        return activity.adapter;
    }

    public static View getRootView(RestoredActivity activity) {
        return activity.recyclerView;
    }

    public static void refresh(RestoredActivity activity) {
        activity.loadFolders();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restored);
        progressBar = findViewById(R.id.progress_bar);
        recyclerView = findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.tv_empty);
        adapter = new PhotoAdapter();
        adapter.setClickListener(this);
        adapter.setLongClickListener(this);
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        layoutManager.setSpanSizeLookup(new RestoredSpanSizeLookup(this, layoutManager));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        // Called before the receiver is registered, so the first load does not depend on a
        // broadcast.
        loadFolders();
        LocalBroadcastManager.getInstance(this).registerReceiver(reloadReceiver, new IntentFilter("RestoredActivity.ACTION_RELOAD"));
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(reloadReceiver);
        // Stops a scan still running, so it cannot call back into a closed activity.
        cancelLoad();
        super.onDestroy();
    }

    @Override
    public void onFoldersFound(@NonNull List<String> paths) {
        adapter.setPaths(paths);
        // The task has finished, so it is dropped before the view state is updated, and a later
        // cancelLoad does nothing.
        loadTask = null;
        updateEmptyState();
    }

    @Override
    public void onPhotoClick(String path) {
        if (actionMode == null) {
            showAd(new SlideshowRestoredStartCallback(this, path));
        } else {
            toggleSelection(path);
        }
    }

    @Override
    public boolean onPhotoLongClick(String path) {
        if (actionMode == null) {
            // Starting the mode runs onCreateActionMode, which turns on selection mode before the
            // first toggle.
            actionMode = startSupportActionMode(this);
        }
        toggleSelection(path);
        return true;
    }

    public final void toggleSelection(String path) {
        adapter.toggleSelection(path);
        updateActionMode();
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        adapter.setSelectionMode(true);
        mode.getMenuInflater().inflate(R.menu.restored_action_mode, menu);
        selectAllItem = menu.findItem(R.id.action_select_all);
        // Set once here, because onPrepareActionMode returns false. Later changes go through
        // updateActionMode.
        selectAllItem.setTitle(adapter.isAllSelected() ? R.string.deselect_all : R.string.select_all);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_delete:
                // With nothing selected, the click is still used up but no dialog opens. The
                // listener gets the mode for what happens after the user confirms.
                if (!adapter.getSelectedPaths().isEmpty()) {
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.confirm)
                            .setMessage(R.string.msg_confirm_delete)
                            .setPositiveButton(R.string.yes, new RestoredDeleteClickListener(this, mode))
                            .setNegativeButton(R.string.no, null)
                            .show();
                }
                return true;
            case R.id.action_share:
                if (!adapter.getSelectedPaths().isEmpty()) {
                    // The selected paths are shared before mode.finish. Finishing runs
                    // onDestroyActionMode, which clears the selection.
                    WtfFileProvider.shareFiles(this, adapter.getSelectedPaths());
                    mode.finish();
                }
                return true;
            case R.id.action_select_all:
                adapter.toggleSelectAll();
                updateActionMode();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Drops the references so updateActionMode does nothing, then leaves selection mode with
        // no items selected.
        actionMode = null;
        selectAllItem = null;
        adapter.setSelectionMode(false);
        adapter.selectAll(false);
    }

    /**
     * Any earlier scan is cancelled first, so only one task at a time delivers results. The list
     * and empty text stay hidden behind the progress bar until onFoldersFound.
     */
    public final void loadFolders() {
        cancelLoad();
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        loadTask = new FolderScanTask(this, this).execute();
    }

    public final void cancelLoad() {
        if (loadTask != null) {
            if (!loadTask.isCancelled()) {
                // cancel(true) may interrupt the worker thread. The field is cleared either way,
                // so a second call does nothing.
                loadTask.cancel(true);
            }
            loadTask = null;
        }
    }

    public final void updateEmptyState() {
        progressBar.setVisibility(View.GONE);
        // The progress bar is always hidden, and exactly one of the empty text and the list is
        // shown.
        if (adapter.hasNoPhotos()) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    public final void updateActionMode() {
        if (actionMode != null) {
            // The title is the number of selected paths, for example "2" when two are selected.
            actionMode.setTitle(String.valueOf(adapter.getSelectedPaths().size()));
            if (selectAllItem != null) {
                selectAllItem.setTitle(adapter.isAllSelected() ? R.string.deselect_all : R.string.select_all);
            }
        }
    }

}
