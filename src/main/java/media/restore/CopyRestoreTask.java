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

/**
 * Copies each path into the restore directory under a name that does not clash, then rescans the
 * copies. The result holds the destination paths.
 */
public class CopyRestoreTask extends AsyncTask<Void, Integer, List<String>> {
    public final WeakReference<Context> contextRef;
    public final RequestManager imageLoader;
    public final File restoreDir;
    public final List<String> paths;
    public final RestoreListener listener;

    public CopyRestoreTask(@NonNull Context context, @NonNull List<String> paths, RestoreListener listener) {
        this.contextRef = new WeakReference<>(context.getApplicationContext());
        // Glide requests are tied to the application context and decode files that have no image
        // extension.
        this.imageLoader = Glide.with(context.getApplicationContext());
        this.restoreDir = getRestoreDirectory(context);
        this.paths = paths;
        this.listener = listener;
    }

    /**
     * Matches on the extension alone, case-insensitively. File contents are never checked.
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

    /**
     * Resolves Pictures/<package name>/Restored Photos on shared storage and creates it if
     * missing. A failed mkdirs is ignored, so the returned directory may not exist.
     */
    public static File getRestoreDirectory(@NonNull Context context) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir = new File(dir, context.getPackageName());
        dir = new File(dir, "Restored Photos");
        if (!dir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
        }

        return dir;
    }

    /**
     * The extension starts at the last dot, and names without a dot get ".jpg". For example,
     * "a.png" tries "a.png", then "a0.png", then "a01.png", because each counter is appended to
     * the already-extended base.
     */
    public final File uniqueFile(String name) {
        StringBuilder builder;
        String ext;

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
        do {
            // builder + ext is evaluated before the append, so the first try is the plain name.
            file = new File(restoreDir, builder + ext);
            builder.append(i++);
        } while (file.exists());

        return file;
    }

    public final void copyFile(File src, File dst) {
        FileInputStream in;
        FileOutputStream out;

        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);

            // Copies in 8 KB chunks. Any exception is logged and can leave a partial copy or none.
            byte[] b = new byte[8192];
            int c;
            while ((c = in.read(b)) != -1) {
                out.write(b, 0, c);
            }

            in.close();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void restoreFile(File src, File dst) {
        if (isImageFile(src.getPath())) {
            copyFile(src, dst);
            return;
        }

        // Files without an image extension are re-encoded as JPEG, or copied as-is if decoding fails
        String dst_path = dst.getPath().toLowerCase();
        if (!dst_path.endsWith(".jpg")) {
            if (dst.getName().contains(".")) {
                dst_path = dst_path.substring(0, dst_path.lastIndexOf(".")) + ".jpg";
            } else if (dst_path.endsWith(".")) {
                dst_path = dst_path + "jpg";
            } else {
                dst_path = dst_path + ".jpg";
            }
        }

        try {
            FileOutputStream out = new FileOutputStream(dst_path);
            RequestBuilder<Bitmap> requestBuilder = imageLoader.asBitmap();
            requestBuilder.load(src);
            // submit().get() blocks until Glide has decoded the image, which is acceptable only
            // because this runs off the main thread.
            Bitmap bitmap = requestBuilder.submit().get();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();
            bitmap.recycle();
        } catch (Exception e) {
            // Any decode or write failure falls back to a plain byte copy to dst.
            copyFile(src, dst);
        }
    }

    @Override
    public List<String> doInBackground(Void... params) {
        List<String> restoredPaths = new ArrayList<>();

        int i = 0;
        for (String path : paths) {
            if (isCancelled())
                break;
            File fromFile = new File(path);
            File toFile = uniqueFile(fromFile.getName());
            restoreFile(fromFile, toFile);
            // restoreFile reports no outcome, so every destination path is listed.
            restoredPaths.add(toFile.getPath());

            // One progress update is sent per input path, with positions starting at 0.
            publishProgress(i++);
        }

        return restoredPaths;
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        if (listener != null && values != null && values.length > 0) {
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
        // Completion is reported from the scan listener once every restored path has been scanned.
        MediaScannerConnection.scanFile(context, array, null, new ScanListener(paths));
    }

    public class ScanListener implements MediaScannerConnection.OnScanCompletedListener {
        public List<String> paths;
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
