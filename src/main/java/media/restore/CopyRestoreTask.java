/*
 * Copies a list of files into a per-app "Restored Photos" folder under the public Pictures
 * directory on a background thread, then has the media scanner index the copies. doInBackground
 * handles the paths in order. For each one, uniqueFile picks a free target name and restoreFile
 * either byte-copies a file with an image extension or re-encodes anything else to JPEG through
 * Glide. Each index is published as progress. onPostExecute hands the written paths to the
 * scanner, and ScanListener calls onComplete after the last scan callback.
 */
package media.restore;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CopyRestoreTask extends AsyncTask<Void, Integer, List<String>> {
    public final WeakReference<Context> contextRef;
    public final RequestManager imageLoader;
    public final File restoreDir;
    public final List<String> paths;
    public final RestoreListener listener;

    public CopyRestoreTask(@NonNull Context context, @NonNull List<String> paths, RestoreListener listener) {
        this.contextRef = new WeakReference<>(context.getApplicationContext());
        // Glide is bound to the application context, so its requests are not tied to any screen's
        // lifecycle and can be run from doInBackground.
        this.imageLoader = Glide.with(context.getApplicationContext());
        // Resolved and created once here; every target name from uniqueFile points into this
        // directory.
        this.restoreDir = getRestoreDirectory(context);
        this.paths = paths;
        this.listener = listener;
    }

    /**
     * Only the lowercased suffix is checked, so "IMG.JPG" counts and the file content is never
     * examined; ImageFileFilter relies on the same list.
     */
    public static boolean isImageFile(String path) {
        String[] extensions = new String[]{
                ".jpg", ".jpe", ".jpeg", ".jfif", ".png", ".gif", ".bmp", ".dib", ".tiff", ".tif",
        };
        path = path.toLowerCase();
        for (String extension : extensions) {
            if (path.endsWith(extension)) {
                return true;
            }
        }

        return false;
    }

    public static File getRestoreDirectory(@NonNull Context context) {
        // Builds Pictures/<package name>/Restored Photos; the mkdirs result is not checked, and a
        // missing directory shows up later as a write failure in copyFile or restoreFile.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir = new File(dir, context.getPackageName());
        dir = new File(dir, "Restored Photos");
        if (!dir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
        }

        return dir;
    }

    public final File uniqueFile(String name) {
        StringBuilder builder;
        String ext;

        // The extension runs from the last dot, so "a.b.png" splits into "a.b" and ".png"; a name
        // without a dot gets ".jpg".
        if (name.contains(".")) {
            builder = new StringBuilder(name.substring(0, name.lastIndexOf(".")));
            ext = name.substring(name.lastIndexOf("."));
        } else {
            builder = new StringBuilder(name);
            ext = ".jpg";
        }

        // Keep appending a counter to the base name until no such file exists
        int i = 0;
        File file;
        // The counter is appended after each check and never removed, so for "photo.jpg" the tries
        // are photo.jpg, photo0.jpg, photo01.jpg, photo012.jpg; only a free name is returned and
        // no file is created.
        do {
            file = new File(restoreDir, builder + ext);
            builder.append(i++);
        } while (file.exists());

        return file;
    }

    /**
     * Copies in 8 KB chunks and closes both streams. A failure is logged, the partial copy is
     * removed and false is returned.
     */
    public final boolean copyFile(File src, File dst) {
        try (FileInputStream in = new FileInputStream(src); FileOutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            //noinspection ResultOfMethodCallIgnored
            dst.delete();
            return false;
        }
    }

    /**
     * Returns the file written, or null when nothing could be restored.
     */
    public final File restoreFile(File src, File dst) {
        // Files with an image extension are copied byte for byte under the name uniqueFile already
        // chose.
        if (isImageFile(src.getPath())) {
            return copyFile(src, dst) ? dst : null;
        }

        // Files without an image extension are re-encoded as JPEG under a free ".jpg" name, or
        // copied as-is to dst if decoding fails
        String dstPath = dst.getPath();
        // Example: a dst of .../clip.heic becomes .../clip.jpg, and uniqueFile below moves on to
        // clip0.jpg if that name is taken.
        if (!dstPath.toLowerCase().endsWith(".jpg")) {
            if (dst.getName().contains(".")) {
                dstPath = dstPath.substring(0, dstPath.lastIndexOf(".")) + ".jpg";
            } else if (dstPath.endsWith(".")) {
                dstPath = dstPath + "jpg";
            } else {
                dstPath = dstPath + ".jpg";
            }
        }

        File jpg = uniqueFile(new File(dstPath).getName());
        // Opening the stream creates the JPEG file before decoding starts, which is why the
        // failure path has to delete it.
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            RequestBuilder<Bitmap> requestBuilder = imageLoader.asBitmap();
            requestBuilder.load(src);
            // submit().get() blocks this background thread until Glide has decoded the source at
            // its original size.
            Bitmap bitmap = requestBuilder.submit().get();
            // Quality 80 of 100; the bitmap is recycled right away because nothing uses it after
            // compression.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            bitmap.recycle();
            return jpg;
        } catch (Exception e) {
            // Any decode or write failure drops the JPEG and falls back to a plain byte copy to dst.
            //noinspection ResultOfMethodCallIgnored
            jpg.delete();
            return copyFile(src, dst) ? dst : null;
        }
    }

    @Override
    public List<String> doInBackground(Void... params) {
        List<String> restoredPaths = new ArrayList<>();

        int i = 0;
        // A cancel stops before the next path; files already written stay in place and are not
        // returned to the listener.
        for (String path : paths) {
            if (isCancelled())
                break;
            File fromFile = new File(path);
            File toFile = uniqueFile(fromFile.getName());
            toFile = restoreFile(fromFile, toFile);
            // Only the files that were written are listed.
            if (toFile != null) {
                restoredPaths.add(toFile.getPath());
            }

            // The position is the zero-based index of the path just handled and is published
            // whether or not it was written; three paths give 0, 1, 2 against a total of 3.
            publishProgress(i++);
        }

        return restoredPaths;
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        if (listener != null && values != null && values.length > 0) {
            // paths is the input list here, so the total counts every requested file, not just the
            // restored ones.
            listener.onProgress(paths.size(), values[0]);
        }
    }

    @Override
    public void onPostExecute(List<String> paths) {
        if (paths == null || paths.isEmpty()) {
            if (listener != null)
                listener.onComplete(Collections.emptyList());
            return;
        }

        Context context = contextRef.get();
        if (context == null)
            return;

        String[] array = paths.toArray(new String[0]);
        MediaScannerConnection.scanFile(context, array, null, new ScanListener(paths));
    }

    public class ScanListener implements MediaScannerConnection.OnScanCompletedListener {
        public List<String> paths;
        /**
         * Raised once per scanner callback; completion fires only when it equals the size of the
         * written list.
         */
        public int scannedCount;

        public ScanListener(List<String> paths) {
            this.paths = paths;
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            scannedCount++;
            // Report on the main thread once every path has been scanned
            if (scannedCount == paths.size() && listener != null) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(paths));
            }
        }
    }

    public interface RestoreListener {
        void onProgress(int total, int position);

        void onComplete(@NonNull List<String> restoredPaths);
    }
}
