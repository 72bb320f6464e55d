/*
 * Runs ScanActivity over a storage tree that writePhotos builds before each test: two counted
 * images in DCIM/Camera, and in Pictures/Old one counted image, one written with false, and a
 * non-image file. The scan groups the photos it finds into PhotoFolder entries named after their
 * folder. Tests check the listed names and counts, a rescan, the menu options saved and read back
 * by a later scan, the empty result, and opening a folder into RestoreActivity.
 */
package com.ralroza.photosrecover.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralroza.photosrecover.model.PhotoFolder;
import com.remake.photos.R;

import media.restore.StorageStandIns;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = StorageStandIns.ScannerStandIn.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanActivityTest {
    /**
     * Kept for adding to StorageStandIns.gallery and for finding the Camera directory.
     */
    private File camera1;

    @Before
    public void writePhotos() throws Exception {
        StorageStandIns.install();
        // Storage is granted so the scan runs without asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        camera1 = StorageStandIns.photo("DCIM/Camera", "one.png", true);
        StorageStandIns.photo("DCIM/Camera", "two.png", true);
        StorageStandIns.photo("Pictures/Old", "three.png", true);
        StorageStandIns.photo("Pictures/Old", "tiny.png", false);
        StorageStandIns.notAnImage("Pictures/Old", "notes.bin");
    }

    /**
     * Renders each folder as its name followed by its photo count, separated by spaces, for
     * example Camera2 Old1.
     */
    private static String folders(ScanActivity activity) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < activity.adapter.getItemCount(); i++) {
            PhotoFolder folder = activity.adapter.folders.get(i);
            text.append(folder.getName()).append(folder.getPhotos().size()).append(' ');
        }
        return text.toString().trim();
    }

    @Test
    public void scanListsPhotoFoldersByName() {
        ScanActivity activity = Robolectric.setupActivity(ScanActivity.class);
        // Old counts 1, so only three.png is listed; tiny.png, written with false, and notes.bin
        // are both left out.
        assertEquals("Camera2 Old1", folders(activity));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("(2)", ((TextView) list.getChildAt(0).findViewById(R.id.tv_size)).getText().toString());

        activity.onOptionsItemSelected(activity.toolbar.getMenu().findItem(R.id.action_scan));
        // Runs main-looper tasks one at a time, at most 10, until the empty view shows text;
        // during the scan that text is a directory path, checked before idling lets the scan
        // finish and hide the view.
        for (int i = 0; i < 10 && activity.emptyView.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(new File(activity.emptyView.getText().toString()).isDirectory());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.emptyView.getVisibility());
    }

    @Test
    public void menuOptionsAreSavedAndReadByTheNextScan() {
        ScanActivity activity = Robolectric.setupActivity(ScanActivity.class);
        Menu menu = activity.toolbar.getMenu();
        // The defaults passed to getBoolean below are the opposite of the expected values, so each
        // value checked must have been written by these selections.
        for (int id : new int[]{R.id.action_skip_gallery, R.id.action_include_root_directory, R.id.action_include_sd_card}) {
            activity.onOptionsItemSelected(menu.findItem(id));
        }
        android.content.SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals(Arrays.asList(true, true, false), Arrays.asList(preferences.getBoolean("skip_gallery", false),
                preferences.getBoolean("include_root_directory", false), preferences.getBoolean("include_sd_card", true)));
        // A second activity shows the same checked states, read from the saved options.
        ScanActivity second = Robolectric.setupActivity(ScanActivity.class);
        Menu next = second.toolbar.getMenu();
        assertEquals(Arrays.asList(true, true, false), Arrays.asList(next.findItem(R.id.action_skip_gallery).isChecked(),
                next.findItem(R.id.action_include_root_directory).isChecked(), next.findItem(R.id.action_include_sd_card).isChecked()));

        // With skip_gallery on, a path added to StorageStandIns.gallery is left out of the next
        // scan, so Camera drops to 1.
        StorageStandIns.gallery.add(camera1.getPath());
        activity.onOptionsItemSelected(menu.findItem(R.id.action_scan));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Camera1 Old1", folders(activity));
    }

    @Test
    public void noPhotosShowsNoFileFound() {
        // Deletes every file in both photo folders, so the scan finds nothing.
        for (File dir : new File[]{camera1.getParentFile(), new File(Environment.getExternalStorageDirectory(), "Pictures/Old")}) {
            for (File file : dir.listFiles()) {
                file.delete();
            }
        }
        ScanActivity activity = Robolectric.setupActivity(ScanActivity.class);
        assertEquals("No file found", activity.emptyView.getText().toString());
        assertEquals(View.GONE, activity.recyclerView.getVisibility());
    }

    @Test
    public void openingAFolderListsItsPhotos() {
        ScanActivity activity = Robolectric.setupActivity(ScanActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Clicking a folder opens RestoreActivity, titled with the folder's name and listing its
        // photos.
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        RestoreActivity restore = Robolectric.buildActivity(RestoreActivity.class, intent).setup().get();
        assertEquals("Camera", restore.getTitle().toString());
        assertEquals(2, restore.adapter.getItemCount());
        assertTrue(restore.adapter.paths.contains(camera1.getPath()));

        // A long click on the second row also opens that folder.
        list.getChildAt(1).performLongClick();
        restore = Robolectric.buildActivity(RestoreActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("Old", restore.getTitle().toString());
    }
}
