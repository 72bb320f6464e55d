/*
 * Lists the photos of one PhotoFolder passed in through start. A plain tap shows an ad and then
 * opens a slideshow through a callback. A long press starts a contextual action mode in which taps
 * toggle selection, and the selected photos can be deleted or restored after a confirm dialog. The
 * action mode, the adapter's selection mode and the selectAllItem title are kept in step by
 * onCreateActionMode, updateActionMode and onDestroyActionMode. A local broadcast with the action
 * "RestoreActivity.ACTION_RELOAD" reaches RestoreReceiver while the activity exists.
 */
package com.ralroza.photosrecover.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.photos.util.FileUtils;
import app.photos.ui.PhotoAdapter;
import app.photos.listeners.RestoreConfirmClickListener;
import app.photos.listeners.RestoreReceiver;
import app.photos.listeners.RestoreSafClickListener;
import app.photos.listeners.SlideshowStartCallback;

import com.ralroza.photosrecover.model.PhotoFolder;
import com.remake.photos.R;

public class RestoreActivity extends BaseActivity implements PhotoAdapter.OnPhotoClickListener, PhotoAdapter.OnPhotoLongClickListener, ActionMode.Callback {
    public RecyclerView recyclerView;
    public PhotoAdapter adapter;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it gets broadcasts only between
     * those two calls.
     */
    public BroadcastReceiver reloadReceiver = new RestoreReceiver(this);
    /**
     * Non-null only while the contextual mode is shown, and it decides whether a tap opens a photo
     * or toggles its selection.
     */
    public ActionMode actionMode;
    public MenuItem selectAllItem;

    public static void start(@NonNull Context context, PhotoFolder folder) {
        Intent intent = new Intent(context, RestoreActivity.class);
        // The key must match the one read in onCreate.
        intent.putExtra("extra_photo_folder", folder);
        context.startActivity(intent);
    }

    public static PhotoAdapter getAdapter(RestoreActivity activity) {
        return activity.adapter;
    }

    public static View getRootView(RestoreActivity activity) {
        return activity.recyclerView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restore);
        recyclerView = findViewById(R.id.recycler_view);
        // Needs the extra put in by start. Without it, folder is null and getName throws.
        PhotoFolder folder = getIntent().getParcelableExtra("extra_photo_folder");
        setTitle(folder.getName());
        adapter = new PhotoAdapter(folder.getPhotos());
        adapter.setClickListener(this);
        adapter.setLongClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        LocalBroadcastManager.getInstance(this).registerReceiver(reloadReceiver, new IntentFilter("RestoreActivity.ACTION_RELOAD"));
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(reloadReceiver);
        super.onDestroy();
    }

    @Override
    public void onPhotoClick(String path) {
        if (actionMode == null) {
            // The slideshow is started by the callback that showAd receives, not here.
            showAd(new SlideshowStartCallback(this, path));
        } else {
            toggleSelection(path);
        }
    }

    @Override
    public boolean onPhotoLongClick(String path) {
        if (actionMode == null) {
            // Starting the mode runs onCreateActionMode, which turns on selection mode before the
            // first toggle below.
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
        mode.getMenuInflater().inflate(R.menu.restore_action_mode, menu);
        selectAllItem = menu.findItem(R.id.action_select_all);
        // Set once here, because onPrepareActionMode returns false. Later changes go through
        // updateActionMode.
        selectAllItem.setTitle(adapter.isAllSelected() ? R.string.deselect_all : R.string.select_all);
        // Only the first photo's path decides for the whole folder. For example, if external
        // storage is /storage/emulated/0, a first path of /storage/emulated/0/DCIM/a.jpg keeps
        // Delete. A path elsewhere keeps it only when FileUtils reports write access.
        String path = adapter.getItem(0);
        if (!path.startsWith(Environment.getExternalStorageDirectory().getPath())
                && !FileUtils.hasWriteAccess(this, path)) {
            menu.findItem(R.id.action_delete).setVisible(false);
        }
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
                // With nothing selected, the click is still used up (true) but no dialog opens.
                // The mode is passed to the listener for what it does after the user confirms.
                if (!adapter.getSelectedPaths().isEmpty()) {
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.confirm)
                            .setMessage(R.string.msg_confirm_delete)
                            .setPositiveButton(R.string.yes, new RestoreSafClickListener(this, mode))
                            .setNegativeButton(R.string.no, null)
                            .show();
                }
                return true;
            case R.id.action_restore:
                if (!adapter.getSelectedPaths().isEmpty()) {
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.confirm)
                            .setMessage(R.string.msg_confirm_restore)
                            .setPositiveButton(R.string.yes, new RestoreConfirmClickListener(this, mode))
                            .setNegativeButton(R.string.no, null)
                            .show();
                }
                return true;
            case R.id.action_select_all:
                // Toggles between all and none, and then the count and the select-all title are
                // refreshed.
                adapter.toggleSelectAll();
                updateActionMode();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Clearing these makes updateActionMode do nothing, and the next long press starts a new
        // mode. The adapter leaves selection mode with nothing selected.
        actionMode = null;
        selectAllItem = null;
        adapter.setSelectionMode(false);
        adapter.selectAll(false);
    }

    public final void updateActionMode() {
        if (actionMode != null) {
            // The title is the count of selected items, so three selected photos show "3".
            actionMode.setTitle(String.valueOf(adapter.getSelectedPaths().size()));
            if (selectAllItem != null) {
                selectAllItem.setTitle(adapter.isAllSelected() ? R.string.deselect_all : R.string.select_all);
            }
        }
    }

}
