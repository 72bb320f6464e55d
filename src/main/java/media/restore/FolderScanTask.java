/*
 * Lists the image files in the restore directory on a background thread, newest first, and returns
 * them as one flat list with a date label placed before the files of each modification date. The
 * listener receives labels and paths mixed together and must tell them apart itself.
 * ImageFileFilter selects files by extension and NewestFirstComparator orders them.
 */
package media.restore;

import android.content.Context;
import android.os.AsyncTask;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FolderScanTask extends AsyncTask<Void, Void, List<String>> {
    public final WeakReference<Context> contextRef;
    public final File restoreDir;
    public final FolderScanListener listener;

    public FolderScanTask(@NonNull Context context, FolderScanListener listener) {
        this.contextRef = new WeakReference<>(context.getApplicationContext());
        this.restoreDir = CopyRestoreTask.getRestoreDirectory(context);
        this.listener = listener;
    }

    @Override
    public List<String> doInBackground(Void... params) {
        List<String> result = new ArrayList<>();
        // listFiles returns null when the directory is missing or unreadable, which leaves the
        // result empty.
        File[] files = restoreDir.listFiles(new ImageFileFilter(this));

        // On cancel, AsyncTask routes the result to onCancelled instead of onPostExecute, so these
        // early returns never reach the listener.
        if (isCancelled()) {
            return result;
        }

        if (files != null && files.length > 0) {
            Arrays.sort(files, new NewestFirstComparator(this));

            if (isCancelled()) {
                return result;
            }

            // Each date label is inserted once, ahead of the files modified on that date
            for (File file : files) {
                if (isCancelled()) {
                    return result;
                }
                String date = formatDate(file);
                if (!result.contains(date)) {
                    result.add(date);
                }
                result.add(file.getPath());
            }
        }

        return result;
    }

    public final String formatDate(File file) {
        long time = file.lastModified();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Files from the current calendar year drop the year; with a context the label follows the
        // device's date format, otherwise a fixed pattern of day and full month name.
        boolean thisYear = calendar.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
        Context context = contextRef.get();
        if (context != null) {
            int flags = thisYear ? DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR :
                    DateUtils.FORMAT_SHOW_DATE;
            return DateUtils.formatDateTime(context, time, flags);
        } else {
            String pattern = thisYear ? "dd MMMM" : "dd MMMM yyyy";
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
            return dateFormat.format(time);
        }
    }

    @Override
    public void onPostExecute(List<String> paths) {
        if (listener != null) {
            listener.onFoldersFound(paths == null ? Collections.emptyList() : paths);
        }
    }

    public interface FolderScanListener {
        void onFoldersFound(@NonNull List<String> paths);
    }
}
