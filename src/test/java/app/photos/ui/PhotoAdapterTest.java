/*
 * Tests PhotoAdapter on a list that mixes heading strings with photo paths, and
 * ProgressDialogView's bounds on progress and maximum.
 */
package app.photos.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PhotoAdapterTest {

    private static String photo(String name) throws Exception {
        // These are real temporary files, so the paths exist on disk while the headings do not;
        // the prefix keeps the names distinct.
        File file = File.createTempFile("photo-" + name, ".png");
        return file.getPath();
    }

    @Test
    public void selectionCountsPhotosOnlyAndRemovingTheLastPhotoOfADateDropsItsHeading() throws Exception {
        String p1 = photo("p1"), p2 = photo("p2"), p3 = photo("p3");
        PhotoAdapter adapter = new PhotoAdapter(Arrays.asList("Today", p1, p2, "Last year", p3));
        assertEquals(Arrays.asList(p1, p2, p3), adapter.getPhotoPaths());

        // An unlisted path is ignored, and selecting p1 alone leaves the selection incomplete.
        adapter.toggleSelection("Not listed");
        adapter.toggleSelection(p1);
        assertFalse(adapter.isAllSelected());
        // With p1 already chosen, select-all selects all three; calling it again clears
        // everything.
        adapter.toggleSelectAll();
        assertEquals(Arrays.asList(p1, p2, p3), adapter.getSelectedPaths());
        assertTrue(adapter.isAllSelected());
        adapter.toggleSelectAll();
        assertTrue(adapter.getSelectedPaths().isEmpty());

        // Last year loses its only photo and goes, while Today stays because p2 remains.
        adapter.removePaths(Collections.singletonList(p3));
        assertEquals(Arrays.asList("Today", p1, p2), adapter.paths);
        adapter.removePaths(Collections.singletonList(p1));
        assertEquals(Arrays.asList("Today", p2), adapter.paths);
        assertFalse(adapter.hasNoPhotos());

        // A list with no headings empties fully once its single photo is removed.
        PhotoAdapter folder = new PhotoAdapter(Collections.singletonList(p1));
        folder.removePaths(Collections.singletonList(p1));
        assertTrue(folder.hasNoPhotos());
    }

    @Test
    public void progressShowsPercentAndCountWithinItsRange() {
        ProgressDialogView progress = new ProgressDialogView(Robolectric.setupActivity(Activity.class));
        progress.setMax(4);
        // Progress 1 of 4 gives 25% and 1/4.
        progress.updateProgress(1);
        assertEquals("25%", progress.percentView.getText().toString());
        assertEquals("1/4", progress.countView.getText().toString());
        // Values above the max or below zero are ignored, leaving 1/4.
        progress.updateProgress(5);
        progress.updateProgress(-1);
        assertEquals("1/4", progress.countView.getText().toString());
        // A zero max is ignored, so the bar keeps 4.
        progress.setMax(0);
        assertEquals(4, progress.progressBar.getMax());
    }
}
