/*
 * Accepts only regular files whose path ends in an extension from CopyRestoreTask.isImageFile, so
 * FolderScanTask gets no directories or other file types.
 */
package media.restore;

import java.io.File;
import java.io.FileFilter;

public class ImageFileFilter implements FileFilter {
    public final FolderScanTask task;

    public ImageFileFilter(FolderScanTask task) {
        this.task = task;
    }

    @Override
    public boolean accept(File file) {
        if (!file.isFile()) {
            return false;
        }
        String path = file.getPath().toLowerCase();
        return CopyRestoreTask.isImageFile(path);
    }
}
