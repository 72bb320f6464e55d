/*
 * Walks storage trees on a background thread for decodable images and groups them into PhotoFolder
 * objects keyed by parent directory. The constructor reads three preference flags that pick the
 * roots and decide whether images already in the media store are dropped. doInBackground feeds
 * each root to the recursive scanDirectory, which fills the shared folders map and publishes every
 * directory it enters so the listener can show the current path. The folder list is built from the
 * map once all roots are done.
 */
package media.restore;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import app.photos.util.FileUtils;

import com.ralroza.photosrecover.model.PhotoFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class PhotoFolderLoader extends AsyncTask<Void, String, List<PhotoFolder>> {
    public final ContentResolver resolver;
    public final boolean skipGallery;
    public final boolean includeRootDir;
    public final FolderLoadListener listener;
    /**
     * Null when include_sd_card is off, leaving only the external storage directory and, if
     * enabled, the system root.
     */
    public List<String> roots;
    public HashMap<String, PhotoFolder> folders = new HashMap<>();

    public PhotoFolderLoader(@NonNull Context context, FolderLoadListener listener) {
        this.resolver = context.getContentResolver();
        this.skipGallery = PreferenceManager
                .getDefaultSharedPreferences(context)
                .getBoolean("skip_gallery", false);
        this.includeRootDir = PreferenceManager
                .getDefaultSharedPreferences(context)
                .getBoolean("include_root_directory", false);
        boolean includeSDCard = PreferenceManager
                .getDefaultSharedPreferences(context)
                .getBoolean("include_sd_card", true);
        if (includeSDCard) {
            roots = new ArrayList<>();
            roots.add("/storage");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Only from KitKat on are the storage paths from FileUtils added after /storage.
                roots.addAll(FileUtils.getStoragePaths(context));
            }
        }
        this.listener = listener;
    }

    @Override
    public List<PhotoFolder> doInBackground(Void... params) {
        if (includeRootDir) {
            File rootDir = Environment.getRootDirectory();
            scanDirectory(rootDir);
        }

        if (roots != null) {
            for (String root : roots) {
                File rootDir = new File(root);
                scanDirectory(rootDir);
            }
        }

        // The external storage directory is scanned last and regardless of any preference.
        File extDir = Environment.getExternalStorageDirectory();
        scanDirectory(extDir);

        // HashMap values have no defined order, so the folders come back in arbitrary order.
        return new ArrayList<>(folders.values());
    }

    @Override
    public void onPostExecute(List<PhotoFolder> photoFolders) {
        if (listener != null) {
            listener.onLoaded(photoFolders == null ? Collections.emptyList() : photoFolders);
        }
    }

    public final void scanDirectory(File parent) {
        if (isCancelled() || !parent.exists())
            return;

        // Each directory is reported before its contents, depth first.
        publishProgress(parent.getPath());

        File[] files = parent.listFiles();
        if (files == null || files.length <= 0)
            return;

        String filePath;

        for (File file : files) {
            if (isCancelled())
                return;

            if (file.isDirectory()) {
                scanDirectory(file);
                continue;
            }

            // Files of 512 bytes or less are skipped before any decoding.
            if (file.length() <= 512) {
                continue;
            }

            filePath = file.getPath();
            // Suffixes are compared on the path as it is, so the check is case-sensitive: song.MP3
            // is not excluded here and goes on to the decode check.
            if (filePath.endsWith(".exo") ||
                    filePath.endsWith(".mp3") ||
                    filePath.endsWith(".mp4") ||
                    filePath.endsWith(".pdf") ||
                    filePath.endsWith(".apk") ||
                    filePath.endsWith(".txt") ||
                    filePath.endsWith(".doc") ||
                    filePath.endsWith(".exi") ||
                    filePath.endsWith(".dat") ||
                    filePath.endsWith(".m4a") ||
                    filePath.endsWith(".json") ||
                    filePath.endsWith(".chck")) {
                continue;
            }

            // Decode only the bounds to check whether the file is a readable image
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            // With inJustDecodeBounds, BitmapFactory leaves the out dimensions at -1 when the
            // header cannot be decoded, so non-image files drop out without loading pixels.
            if (options.outWidth == -1 || options.outHeight == -1) {
                continue;
            }

            // With skip_gallery on, images the media store already lists are left out.
            if (skipGallery && !isNotInMediaStore(filePath)) {
                continue;
            }

            // The key is the parent path string; the first image found in a directory creates its
            // PhotoFolder.
            String path = file.getParent();
            PhotoFolder folder = folders.get(path);
            if (folder == null) {
                folder = new PhotoFolder(path);
                folders.put(path, folder);
            }
            folder.addPhoto(filePath);
        }
    }

    // Returns false when the media store already has an entry for the path
    public final boolean isNotInMediaStore(String filePath) {
        // Any query failure is logged and the path counts as absent, so errors keep the file
        // instead of dropping it.
        try {
            String where = MediaStore.MediaColumns.DATA + " = ?";
            String[] whereArgs = new String[]{filePath};
            Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, where, whereArgs, null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    cursor.close();
                    return false;
                }
                cursor.close();
            }

            // The internal media store is checked only when the system root is part of the scan.
            if (includeRootDir) {
                cursor = resolver.query(MediaStore.Images.Media.INTERNAL_CONTENT_URI, null, where, whereArgs, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        cursor.close();
                        return false;
                    }
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    @Override
    public void onProgressUpdate(String... values) {
        if (listener != null && values != null && values.length > 0) {
            listener.onPathScanned(values[0]);
        }
    }

    public interface FolderLoadListener {
        void onLoaded(@NonNull List<PhotoFolder> folders);

        void onPathScanned(String path);
    }
}
