/*
 * Scans storage for folders with recoverable photos using a PhotoFolderLoader, with an animated
 * search image playing meanwhile. Each scanned path is shown in emptyView as progress. onLoaded
 * fills the FolderAdapter and switches to the list or a no-files message. Tapping or long-pressing
 * a folder shows an ad, and then a callback opens it. The options menu starts a new scan or
 * toggles three stored scan settings. scanTask holds the one running scan, and it is replaced by
 * startScan and cancelled in onDestroy or by a broadcast to ScanReceiver.
 */
package com.ralroza.photosrecover.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.photos.ui.FolderAdapter;
import app.photos.listeners.RestoreFolderCallback;
import app.photos.listeners.ScanReceiver;
import media.restore.PhotoFolderLoader;

import com.ralroza.photosrecover.model.PhotoFolder;
import com.remake.photos.R;

import java.util.List;

public class ScanActivity extends BaseActivity implements PhotoFolderLoader.FolderLoadListener, FolderAdapter.OnFolderClickListener, FolderAdapter.OnFolderLongClickListener {
    public RecyclerView recyclerView;
    public ImageView searchAnim;
    public TextView emptyView;
    public FolderAdapter adapter;
    public BroadcastReceiver reloadReceiver = new ScanReceiver(this);
    /**
     * Non-null only while a scan started by startScan is still running.
     */
    public AsyncTask scanTask;

    public static void reload(ScanActivity activity) {
        activity.startScan();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        searchAnim = findViewById(R.id.iv_search_anim);
        emptyView = findViewById(R.id.tv_empty);
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new FolderAdapter();
        adapter.setClickListener(this);
        adapter.setLongClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        startScan();
        LocalBroadcastManager.getInstance(this).registerReceiver(reloadReceiver, new IntentFilter("ScanActivity.ACTION_RELOAD"));
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(reloadReceiver);
        cancelScan();
        super.onDestroy();
    }

    @Override
    public void onFolderClick(PhotoFolder folder) {
        showAd(new RestoreFolderCallback(this, folder));
    }

    @Override
    public boolean onFolderLongClick(PhotoFolder folder) {
        // A long press acts exactly like a tap and always consumes the event.
        onFolderClick(folder);
        return true;
    }

    @Override
    public void onPathScanned(String path) {
        // emptyView is reused as the progress line during a scan and shows the path most recently
        // scanned.
        emptyView.setText(path);
    }

    @Override
    public void onLoaded(@NonNull List<PhotoFolder> folderList) {
        adapter.setFolders(folderList);
        // The task has finished, so the field is cleared before the view state is updated.
        scanTask = null;
        updateEmptyState();
    }

    public final void startScan() {
        cancelScan();
        // Clears the text left by the last scan, whether that was a path or the no-files message.
        emptyView.setText("");
        emptyView.setVisibility(View.VISIBLE);
        searchAnim.setVisibility(View.VISIBLE);
        // The drawable is set again on every scan, because updateEmptyState may have swapped in
        // anim_search_1. It also keeps the AnimationDrawable cast on the next line working.
        searchAnim.setImageResource(R.drawable.anim_search);
        ((AnimationDrawable) searchAnim.getDrawable()).start();
        recyclerView.setVisibility(View.GONE);
        // Any earlier scan was cancelled above, so only this task's callbacks update the screen.
        scanTask = new PhotoFolderLoader(this, this).execute();
    }

    public final void cancelScan() {
        if (scanTask != null) {
            if (!scanTask.isCancelled()) {
                // cancel(true) may interrupt the worker. The field is cleared either way, so
                // repeat calls do nothing.
                scanTask.cancel(true);
            }
            scanTask = null;
        }
    }

    public final void updateEmptyState() {
        // With no folders, the message and the anim_search_1 image stay on screen. Otherwise the
        // animation started in startScan is stopped and the list is shown.
        if (adapter.isEmpty()) {
            emptyView.setText(R.string.no_file_found);
            emptyView.setVisibility(View.VISIBLE);
            searchAnim.setImageResource(R.drawable.anim_search_1);
            searchAnim.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            ((AnimationDrawable) searchAnim.getDrawable()).stop();
            searchAnim.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.scan, menu);
        // Each check mark is read from the default shared preferences. Defaults are off for
        // skip_gallery and include_root_directory, and on for include_sd_card.
        menu.findItem(R.id.action_skip_gallery).setChecked(PreferenceManager
                .getDefaultSharedPreferences(this)
                .getBoolean("skip_gallery", false));
        menu.findItem(R.id.action_include_root_directory).setChecked(PreferenceManager
                .getDefaultSharedPreferences(this)
                .getBoolean("include_root_directory", false));
        menu.findItem(R.id.action_include_sd_card).setChecked(PreferenceManager
                .getDefaultSharedPreferences(this)
                .getBoolean("include_sd_card", true));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_scan:
                startScan();
                return true;
            case R.id.action_skip_gallery:
                // The check is flipped first, and its new state is the value stored. Changing a
                // setting only saves it; no scan starts until action_scan is chosen.
                item.setChecked(!item.isChecked());
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("skip_gallery", item.isChecked()).apply();
                return true;
            case R.id.action_include_root_directory:
                item.setChecked(!item.isChecked());
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("include_root_directory", item.isChecked()).apply();
                return true;
            case R.id.action_include_sd_card:
                item.setChecked(!item.isChecked());
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("include_sd_card", item.isChecked()).apply();
                return true;
        }
        // Other items, such as the home arrow, go to BaseActivity, which finishes the screen.
        return super.onOptionsItemSelected(item);
    }

}
