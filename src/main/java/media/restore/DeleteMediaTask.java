/*
 * Deletes files on a background thread and then passes the removed paths to the media scanner.
 * doInBackground checks each path through FileUtils, deletes it and its image row, and collects
 * it, with the loop index as progress. onPostExecute starts the scan, and DeleteScanListener posts
 * onComplete to the main thread after the last scan callback.
 */
package media.restore;

import android.content.ContentResolver;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import app.photos.util.FileUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Deletes the given files and their media store image entries and reports which paths existed. The
 * result is null when the context is gone, otherwise it is the existing paths.
 */
public class DeleteMediaTask extends AsyncTask<Void, Integer, List<String>> {
    public final WeakReference<Context> contextRef;
    public final List<String> paths;
    public final DeleteListener listener;

    public DeleteMediaTask(@NonNull Context context, @NonNull List<String> paths, DeleteListener listener) {
        this.contextRef = new WeakReference<>(context.getApplicationContext());
        this.paths = paths;
        this.listener = listener;
    }

    @Override
    public List<String> doInBackground(Void... params) {
        Context context = contextRef.get();
        if (context == null) {
            return null;
        }

        List<String> deletedPaths = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        // Rows are matched on the DATA column against the exact path string from the list.
        String where = MediaStore.MediaColumns.DATA + " = ?";
        int i = 0;

        for (String filePath : paths) {
            if (isCancelled())
                break;

            // A path that does not exist is left out of the result but still advances the progress
            // index.
            if (FileUtils.exists(context, filePath)) {
                // Delete the file, then drop its entry from the media store
                FileUtils.deleteFile(context, filePath);
                try {
                    // A failure here is only logged; the path is added either way, since only its
                    // earlier existence was checked.
                    resolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, where, new String[]{filePath});
                } catch (Exception e) {
                    e.printStackTrace();
                }

                deletedPaths.add(filePath);
            }

            publishProgress(i++);
        }

        return deletedPaths;
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        if (listener != null && values != null && values.length > 0) {
            listener.onProgress(paths.size(), values[0]);
        }
    }

    @Override
    public void onPostExecute(List<String> paths) {
        // The null result from a collected context in doInBackground is reported the same as an
        // empty one.
        if (paths == null || paths.isEmpty()) {
            if (listener != null)
                listener.onComplete(Collections.emptyList());
            return;
        }

        Context context = contextRef.get();
        if (context == null)
            return;

        String[] array = paths.toArray(new String[0]);
        // Each removed path should produce one scanner callback, and DeleteScanListener counts
        // them before completing.
        MediaScannerConnection.scanFile(context, array, null, new DeleteScanListener(paths));
    }

    public class DeleteScanListener implements MediaScannerConnection.OnScanCompletedListener {
        public List<String> paths;
        public int scannedCount;

        public DeleteScanListener(List<String> paths) {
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

    public interface DeleteListener {
        void onProgress(int total, int position);

        void onComplete(@NonNull List<String> paths);
    }
}
