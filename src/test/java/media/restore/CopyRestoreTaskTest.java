package media.restore;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CopyRestoreTaskTest {

    @Test
    public void restoredNamesNeverClash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CopyRestoreTask task = new CopyRestoreTask(app, Collections.emptyList(), null);
        assertEquals("a.png", task.uniqueFile("a.png").getName());
        new File(task.restoreDir, "a.png").createNewFile();
        assertEquals("a0.png", task.uniqueFile("a.png").getName());
        new File(task.restoreDir, "a0.png").createNewFile();
        assertEquals("a01.png", task.uniqueFile("a.png").getName());
        assertEquals("photo.jpg", task.uniqueFile("photo").getName());
    }
}
