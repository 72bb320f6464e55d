/*
 * Checks RestoredActivity and SlideshowRestoredActivity over four files written into the restore
 * directory with set modification times: two today, one 7 days back and one 366 days back. The
 * list shows them newest first, with date heading rows mixed into the adapter's paths, and each
 * heading spans the whole grid row. Other tests cover an empty folder, deleting and sharing a
 * selection, and the slideshow's share, set-as, details and delete actions. Shared files are
 * compared as content URIs from the app's provider, built by providerUri.
 */
package com.ralroza.photosrecover.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.remake.photos.R;

import media.restore.CopyRestoreTask;
import media.restore.StorageStandIns;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = StorageStandIns.ScannerStandIn.class)
public class RestoredActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private File newest;
    private File sameDay;
    private File lastWeek;
    private File lastYear;

    /**
     * Writes a photo into the restored folder and sets its modified time to the given hour,
     * daysAgo days back; minutes and seconds keep their current values. For example, x.png at hour
     * 12 today is newer than w.png at hour 11 today.
     */
    private File restored(String name, int daysAgo, int hour) throws Exception {
        File file = StorageStandIns.photo("Pictures/com.remake.photos/Restored Photos", name, true);
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.add(Calendar.DAY_OF_YEAR, -daysAgo);
        file.setLastModified(time.getTimeInMillis());
        return file;
    }

    @Before
    public void writeRestoredFiles() throws Exception {
        StorageStandIns.install();
        // The assertion ties the written path to CopyRestoreTask.getRestoreDirectory, which the
        // rest of the class relies on as the folder the screen reads.
        assertEquals(new File(CopyRestoreTask.getRestoreDirectory(app), "x.png"), newest = restored("x.png", 0, 12));
        sameDay = restored("w.png", 0, 11);
        lastWeek = restored("y.png", 7, 12);
        // Going back 366 days always lands in an earlier calendar year, which the year check in
        // the heading test needs.
        lastYear = restored("z.png", 366, 12);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Takes the next started intent, requires it to be a chooser, and returns the intent it wraps.
     */
    private static Intent chosen(android.app.Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static String providerUri(File file) {
        // The space in the folder name appears as %20 in the URI string.
        return "content://com.remake.photos.provider/external/Pictures/com.remake.photos/Restored%20Photos/" + file.getName();
    }

    @Test
    public void listsNewestFirstUnderDateHeadingsSpanningTheGrid() {
        RestoredActivity activity = Robolectric.setupActivity(RestoredActivity.class);
        ArrayList<String> items = activity.adapter.paths;
        // Headings fill slots 0, 3 and 5: today's two files share one heading, while the week-old
        // and year-old files each get their own, so 4 files plus 3 headings make 7 items.
        assertEquals(Arrays.asList(newest.getPath(), sameDay.getPath(), lastWeek.getPath(), lastYear.getPath()),
                Arrays.asList(items.get(1), items.get(2), items.get(4), items.get(6)));
        assertEquals(7, items.size());
        String thisYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        // Today's heading leaves out the current year, while the old file's heading includes its
        // own year.
        assertFalse(items.get(0).contains(thisYear));
        Calendar modified = Calendar.getInstance();
        modified.setTimeInMillis(lastYear.lastModified());
        assertTrue(items.get(5), items.get(5).contains(String.valueOf(modified.get(Calendar.YEAR))));

        GridLayoutManager grid = (GridLayoutManager) activity.recyclerView.getLayoutManager();
        // The span lookup gives a heading all 5 columns and a photo 1.
        assertEquals(5, grid.getSpanSizeLookup().getSpanSize(0));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(1));
        assertEquals(View.GONE, activity.emptyView.getVisibility());
    }

    @Test
    public void anEmptyFolderShowsTheEmptyText() {
        // All four files are deleted before the activity loads, leaving the folder empty.
        for (File file : new File[]{newest, sameDay, lastWeek, lastYear}) {
            file.delete();
        }
        RestoredActivity activity = Robolectric.setupActivity(RestoredActivity.class);
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        assertEquals("No file found", activity.emptyView.getText().toString());
    }

    @Test
    public void selectionIsDeletedOrShared() {
        RestoredActivity activity = Robolectric.setupActivity(RestoredActivity.class);
        // Deleting x.png removes the file and its path, so 7 items become 6; the today heading
        // stays because w.png still falls under it.
        activity.onPhotoLongClick(newest.getPath());
        activity.onActionItemClicked(activity.actionMode, new RoboMenuItem(R.id.action_delete));
        confirm();
        assertFalse(newest.exists());
        assertFalse(activity.adapter.paths.contains(newest.getPath()));
        assertEquals(6, activity.adapter.getItemCount());
        TextView snackbar = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Done", snackbar.getText().toString());

        activity.onPhotoLongClick(lastWeek.getPath());
        activity.onPhotoLongClick(lastYear.getPath());
        // The two selected files are shared through a chooser wrapping ACTION_SEND_MULTIPLE, with
        // their URIs in selection order.
        activity.onActionItemClicked(activity.actionMode, new RoboMenuItem(R.id.action_share));
        Intent send = chosen(activity);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(Arrays.asList(providerUri(lastWeek), providerUri(lastYear)), Arrays.asList(uris.get(0).toString(), uris.get(1).toString()));
    }

    @Test
    public void slideshowSharesSetsAsDeletesAndDetails() {
        RestoredActivity activity = Robolectric.setupActivity(RestoredActivity.class);
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(4).performClick();
        SlideshowRestoredActivity slideshow = Robolectric.buildActivity(SlideshowRestoredActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("3/4", slideshow.getTitle().toString());

        // A single photo is shared with ACTION_SEND, with its URI in EXTRA_STREAM.
        slideshow.findViewById(R.id.btn_share).performClick();
        Intent send = chosen(slideshow);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(providerUri(lastWeek), send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        // Set as wraps ACTION_ATTACH_DATA, with the same URI as its data.
        slideshow.findViewById(R.id.btn_set_as).performClick();
        Intent attach = chosen(slideshow);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals(providerUri(lastWeek), attach.getDataString());

        slideshow.findViewById(R.id.btn_detail).performClick();
        String details = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        assertTrue(details, details.startsWith("Name: y\n\nPath: " + lastWeek.getPath()));

        slideshow.findViewById(R.id.btn_delete).performClick();
        confirm();
        assertFalse(lastWeek.exists());
        // Deleting y.png leaves 3 pages, with z.png now at index 2, so the title reads 3/3; the
        // list screen's adapter also drops the path.
        assertEquals("3/3", slideshow.getTitle().toString());
        assertFalse(activity.adapter.paths.contains(lastWeek.getPath()));
        // Deleting z.png, the last page, moves the title back to 2/2.
        slideshow.findViewById(R.id.btn_delete).performClick();
        confirm();
        assertEquals("2/2", slideshow.getTitle().toString());
        // Two more deletes empty the slideshow, which then finishes.
        for (int left = 2; left > 0; left--) {
            slideshow.findViewById(R.id.btn_delete).performClick();
            confirm();
        }
        assertTrue(slideshow.isFinishing());
    }
}
