/*
 * Runs CopyRestoreTask under Robolectric with native graphics, so real bitmaps decode. The first
 * test checks how a free file name in restoreDir is chosen. The second runs doInBackground over a
 * PNG, a non-image file and a missing path, then checks the returned paths and what lands in
 * restoreDir.
 */
package media.restore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CopyRestoreTaskTest {

    @Test
    public void restoredNamesNeverClash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Passes no paths and a null last argument, because this test calls only uniqueFile and
        // never starts a copy run.
        CopyRestoreTask task = new CopyRestoreTask(app, Collections.emptyList(), null);
        assertEquals("a.png", task.uniqueFile("a.png").getName());
        new File(task.restoreDir, "a.png").createNewFile();
        assertEquals("a0.png", task.uniqueFile("a.png").getName());
        new File(task.restoreDir, "a0.png").createNewFile();
        // Trace: with a.png taken the answer is a0.png, and with a0.png also taken it becomes
        // a01.png, not a1.png.
        assertEquals("a01.png", task.uniqueFile("a.png").getName());
        // A name without an extension comes back with .jpg added.
        assertEquals("photo.jpg", task.uniqueFile("photo").getName());
    }

    @Test
    public void theResultListsEachFileWrittenAndNoFailedCopy() throws Exception {
        StorageStandIns.install();
        File picture = StorageStandIns.photo("DCIM", "b.raw", true);
        File notAnImage = StorageStandIns.notAnImage("DCIM", "c.raw");
        File missing = new File(picture.getParent(), "gone.png");
        CopyRestoreTask task = new CopyRestoreTask(RuntimeEnvironment.getApplication(),
                Arrays.asList(picture.getPath(), notAnImage.getPath(), missing.getPath()), null);
        // Takes b.jpg beforehand, so the PNG held in b.raw must come out as JPEG under b0.jpg.
        new File(task.restoreDir, "b.jpg").createNewFile();

        // Glide's blocking decode needs a thread other than the main one, as the task has.
        List<List<String>> result = new ArrayList<>();
        Thread worker = new Thread(() -> result.add(task.doInBackground()));
        worker.start();
        // The join waits at most a minute and also makes the worker's add visible here. If the run
        // has not finished by then, result is still empty and result.get(0) throws.
        worker.join(60000);

        File jpg = new File(task.restoreDir, "b0.jpg");
        assertEquals(Arrays.asList(jpg.getPath(), new File(task.restoreDir, "c.raw").getPath()), result.get(0));
        BitmapFactory.Options options = new BitmapFactory.Options();
        BitmapFactory.decodeFile(jpg.getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        String[] names = task.restoreDir.list();
        Arrays.sort(names);
        assertArrayEquals(new String[]{"b.jpg", "b0.jpg", "c.raw"}, names);
        // A zero length shows the earlier b.jpg was left untouched. gone.png, which never existed,
        // gives neither a result entry nor a file.
        assertEquals(0, new File(task.restoreDir, "b.jpg").length());
    }
}
