/*
 * Orders files by last-modified time, newest first, using explicit comparisons so no long
 * difference is narrowed to int; equal times compare as zero.
 */
package media.restore;

import java.io.File;
import java.util.Comparator;

public class NewestFirstComparator implements Comparator<File> {
    public final FolderScanTask task;

    public NewestFirstComparator(FolderScanTask task) {
        this.task = task;
    }

    @Override
    public int compare(File f1, File f2) {
        long t1 = f1.lastModified();
        long t2 = f2.lastModified();
        return t1 < t2 ? 1 : (t1 > t2 ? -1 : 0);
    }
}
