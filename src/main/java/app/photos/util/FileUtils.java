/*
 * Wraps java.io.File checks on plain paths and derives storage volume roots from the app's
 * external files folders. isOnSdCard uses those roots to tell a path on another volume from one on
 * primary storage.
 */
package app.photos.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class FileUtils {

    public static boolean exists(Context context, String path) {
        return new File(path).exists();
    }

    /**
     * The root of each storage volume the app can see (internal storage and SD cards), found from
     * the app's external files folders, which lie under Android/data on each volume.
     */
    public static List<String> getStoragePaths(Context context) {
        List<String> paths = new ArrayList<>();
        for (File dir : context.getExternalFilesDirs(null)) {
            if (dir != null && dir.getPath().contains("/Android/data/")) {
                // Keeps what precedes /Android/data/, so
                // /storage/emulated/0/Android/data/app/files gives /storage/emulated/0; null
                // entries for unavailable volumes are skipped.
                paths.add(dir.getPath().substring(0, dir.getPath().indexOf("/Android/data/")));
            }
        }
        return paths;
    }

    public static boolean isOnSdCard(Context context, String path) {
        // The primary volume's root is also among the storage paths, so it is ruled out first;
        // otherwise a primary-storage path would match its own root and count as SD card.
        if (path.startsWith(Environment.getExternalStorageDirectory().getPath())) {
            return false;
        }
        for (String root : getStoragePaths(context)) {
            if (path.startsWith(root)) {
                return true;
            }
        }
        return false;
    }

    /** A file can be deleted or replaced when its folder can be written. */
    public static boolean hasWriteAccess(Context context, String path) {
        File parent = new File(path).getParentFile();
        // A path with no parent folder gives false.
        return parent != null && parent.canWrite();
    }

    public static boolean deleteFile(Context context, String path) {
        return new File(path).delete();
    }
}
