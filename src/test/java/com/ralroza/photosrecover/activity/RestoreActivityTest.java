/*
 * Covers RestoreActivity and its SlideshowRestoreActivity on one folder of three photos, a.png,
 * b.png and c.png, which openFolder writes through StorageStandIns before each test. The screen is
 * reached as the app reaches it: a plain host activity calls RestoreActivity.start, and the intent
 * this produces is used to build the screen. Tests select with long clicks and
 * onActionItemClicked, accept each confirmation with confirm(), and read the restore directory
 * back through restored(). Every test runs with native graphics and the ScannerStandIn shadow.
 */
package com.ralroza.photosrecover.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ralroza.photosrecover.model.PhotoFolder;
import com.remake.photos.R;

import media.restore.CopyRestoreTask;
import media.restore.StorageStandIns;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = StorageStandIns.ScannerStandIn.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RestoreActivityTest {
    /**
     * Indexed like the rows: photos[0] is a.png and so on; used to check which files a delete
     * removed.
     */
    private final File[] photos = new File[3];
    private RestoreActivity activity;

    @Before
    public void openFolder() throws Exception {
        StorageStandIns.install();
        PhotoFolder folder = new PhotoFolder(new File(android.os.Environment.getExternalStorageDirectory(), "DCIM/Camera").getPath());
        for (int i = 0; i < photos.length; i++) {
            // 'a' + i gives a.png, b.png and c.png; as in ScanActivityTest, true marks a file the
            // scan counts.
            photos[i] = StorageStandIns.photo("DCIM/Camera", (char) ('a' + i) + ".png", true);
            folder.addPhoto(photos[i].getPath());
        }
        Activity host = Robolectric.setupActivity(Activity.class);
        // start only starts an intent from the host, and that intent is read back to create the
        // activity under test.
        RestoreActivity.start(host, folder);
        activity = Robolectric.buildActivity(RestoreActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the RecyclerView's child at this index; with no scrolling, this is the row at that
     * adapter position.
     */
    private View row(int position) {
        return ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(position);
    }

    /**
     * Presses the positive button on the latest dialog, then idles the looper so that work posted
     * by the confirmation runs before the assertions.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * File.list gives no guaranteed order, so the names are sorted before the array comparisons.
     */
    private static String[] restored() {
        String[] names = CopyRestoreTask.getRestoreDirectory(org.robolectric.RuntimeEnvironment.getApplication()).list();
        Arrays.sort(names);
        return names;
    }

    /**
     * Clicking a row starts the slideshow; the intent it started is used to build and set up
     * SlideshowRestoreActivity.
     */
    private SlideshowRestoreActivity openSlideshow(int position) {
        row(position).performClick();
        return Robolectric.buildActivity(SlideshowRestoreActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    /**
     * A down and an up at the same point 50 ms apart form a single tap; waiting 100 ms past the
     * double-tap timeout keeps the next tap from pairing with this one.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100));
    }

    @Test
    public void slideshowFromATappedPhoto() {
        // Opening row 1 gives a title of 2/3, the position plus one over the photo count; moving
        // to item 2 gives 3/3.
        SlideshowRestoreActivity slideshow = openSlideshow(1);
        assertEquals("2/3", slideshow.getTitle().toString());
        slideshow.viewPager.setCurrentItem(2);
        assertEquals("3/3", slideshow.getTitle().toString());

        // The first tap hides both the top and bottom bars, and a second tap shows them again.
        tap(slideshow.viewPager.getChildAt(0));
        assertEquals(View.GONE, slideshow.topLayout.getVisibility());
        assertEquals(View.GONE, slideshow.bottomLayout.getVisibility());
        tap(slideshow.viewPager.getChildAt(0));
        assertEquals(View.VISIBLE, slideshow.topLayout.getVisibility());
        assertEquals(View.VISIBLE, slideshow.bottomLayout.getVisibility());
    }

    @Test
    public void longPressSelectsAndSelectAllToggles() {
        // A long click starts action mode, with the count of selected items as its title.
        row(0).performLongClick();
        assertEquals("1", activity.actionMode.getTitle().toString());
        // Select all raises the count to 3 and renames the item to Deselect all; a second click
        // clears the selection to 0 and restores the label.
        activity.onActionItemClicked(activity.actionMode, activity.selectAllItem);
        assertEquals("3", activity.actionMode.getTitle().toString());
        assertEquals("Deselect all", activity.selectAllItem.getTitle().toString());
        activity.onActionItemClicked(activity.actionMode, activity.selectAllItem);
        assertEquals("0", activity.actionMode.getTitle().toString());
        assertEquals("Select all", activity.selectAllItem.getTitle().toString());
    }

    @Test
    public void restoreTheSelectionUnderClashFreeNames() {
        row(0).performLongClick();
        row(1).performLongClick();
        // The restore action is triggered directly with a RoboMenuItem carrying its id.
        activity.onActionItemClicked(activity.actionMode, new RoboMenuItem(R.id.action_restore));
        confirm();
        // Both selected photos are copied under their own names.
        assertArrayEquals(new String[]{"a.png", "b.png"}, restored());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertFalse(progress.isShowing());
        // After the restore, the progress dialog is closed and action mode has ended.
        assertEquals(null, activity.actionMode);

        row(0).performLongClick();
        activity.onActionItemClicked(activity.actionMode, new RoboMenuItem(R.id.action_restore));
        confirm();
        // Restoring a.png again while a.png exists produces a0.png, so the earlier copy is kept.
        assertArrayEquals(new String[]{"a.png", "a0.png", "b.png"}, restored());

        View snackbar = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Done", ((TextView) snackbar).getText().toString());
        View view = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
        // The snackbar's action opens RestoredActivity.
        view.performClick();
        assertEquals(RestoredActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteTheSelectionReloadsTheScanAndClosesAnEmptiedFolder() {
        // A ScanActivity set up first lists this folder with 3 photos; the delete below must
        // update that list as well.
        ScanActivity scan = Robolectric.setupActivity(ScanActivity.class);
        assertEquals(3, scan.adapter.folders.get(0).getPhotos().size());

        row(0).performLongClick();
        // With action mode on, a plain click adds row 1 to the selection, so both a.png and b.png
        // are deleted.
        row(1).performClick();
        activity.onActionItemClicked(activity.actionMode, new RoboMenuItem(R.id.action_delete));
        confirm();
        assertFalse(photos[0].exists());
        assertFalse(photos[1].exists());
        // Only c.png remains in this screen's paths, and the scan's folder drops to 1 photo while
        // this screen stays open.
        assertEquals(Arrays.asList(photos[2].getPath()), activity.adapter.paths);
        assertEquals(1, scan.adapter.folders.get(0).getPhotos().size());
        assertFalse(activity.isFinishing());

        // onPhotoLongClick selects by path, with no view involved.
        activity.onPhotoLongClick(photos[2].getPath());
        activity.onActionItemClicked(activity.actionMode, new RoboMenuItem(R.id.action_delete));
        confirm();
        assertFalse(photos[2].exists());
        // Deleting the folder's last photo finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void slideshowRestoresDeletesAndDetailsTheCurrentPhoto() {
        // The slideshow opens on b.png.
        SlideshowRestoreActivity slideshow = openSlideshow(1);
        slideshow.findViewById(R.id.btn_restore).performClick();
        confirm();
        assertArrayEquals(new String[]{"b.png"}, restored());

        slideshow.findViewById(R.id.btn_detail).performClick();
        String details = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        // The details start with the name without its extension, then the path, then the size,
        // whose value is not checked.
        assertTrue(details, details.startsWith("Name: b\n\nPath: " + photos[1].getPath() + "\n\nSize: "));

        slideshow.findViewById(R.id.btn_delete).performClick();
        confirm();
        assertFalse(photos[1].exists());
        // Once b.png is deleted, c.png takes its place at index 1 of two pages, so the title reads
        // 2/2.
        assertEquals("2/2", slideshow.getTitle().toString());
        assertEquals(2, slideshow.pagerAdapter.getCount());

        slideshow.findViewById(R.id.btn_delete).performClick();
        confirm();
        // A second delete leaves one page, 1/1, and deleting that last page finishes the
        // slideshow.
        assertEquals("1/1", slideshow.getTitle().toString());
        slideshow.findViewById(R.id.btn_delete).performClick();
        confirm();
        assertTrue(slideshow.isFinishing());
    }
}
