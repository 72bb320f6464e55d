/*
 * Shows a dialog with details of the file on the restore slideshow's current page. It lists the
 * name without extension, the full path, the size formatted for the device locale and the
 * last-modified time.
 */
package app.photos.listeners;

import android.text.format.Formatter;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralroza.photosrecover.activity.SlideshowRestoreActivity;
import com.remake.photos.R;

import java.io.File;
import java.text.SimpleDateFormat;

public class FileDetailsClickListener implements View.OnClickListener {
    public final SlideshowRestoreActivity activity;

    public FileDetailsClickListener(SlideshowRestoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The pager's current item indexes the activity's path list, so the pages and the paths
        // must stay in the same order.
        File file = new File(SlideshowRestoreActivity.getPaths(activity).get(SlideshowRestoreActivity.getViewPager(activity).getCurrentItem()));
        String name = file.getName();
        // The name is cut at its last dot, so photo.v2.jpg shows as photo.v2 and a name without a
        // dot is shown whole. The time uses the default locale's short format. A missing file
        // reports a length and modified time of 0.
        new AlertDialog.Builder(activity).setTitle(R.string.detail).setMessage(activity.getString(R.string.detail_name) + " " + (name.contains(".") ? name.substring(0, name.lastIndexOf(".")) : name) + "\n\n" + activity.getString(R.string.detail_path) + " " + file + "\n\n" + activity.getString(R.string.detail_size) + " " + Formatter.formatFileSize(activity, file.length()) + "\n\n" + activity.getString(R.string.detail_date) + " " + SimpleDateFormat.getInstance().format(file.lastModified())).setPositiveButton(R.string.ok, null).show();
    }
}
