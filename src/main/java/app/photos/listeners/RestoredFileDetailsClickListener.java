/*
 * Shows a dialog describing the photo on the restored slideshow's current page. It lists the name
 * without extension, the full path, the size formatted for the device locale and the last-modified
 * time.
 */
package app.photos.listeners;

import android.text.format.Formatter;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralroza.photosrecover.activity.SlideshowRestoredActivity;
import com.remake.photos.R;

import java.io.File;
import java.text.SimpleDateFormat;

public class RestoredFileDetailsClickListener implements View.OnClickListener {
    public final SlideshowRestoredActivity activity;

    public RestoredFileDetailsClickListener(SlideshowRestoredActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The current pager item selects the path, so the activity's path list must match the
        // pager's pages one for one.
        File file = new File(SlideshowRestoredActivity.getPaths(activity).get(SlideshowRestoredActivity.getViewPager(activity).getCurrentItem()));
        String name = file.getName();
        // Only the part before the last dot is shown as the name, so a.b.png becomes a.b. The time
        // uses the default locale's short pattern. A file that no longer exists shows size 0 and a
        // modified time of 0.
        new AlertDialog.Builder(activity).setTitle(R.string.detail).setMessage(activity.getString(R.string.detail_name) + " " + (name.contains(".") ? name.substring(0, name.lastIndexOf(".")) : name) + "\n\n" + activity.getString(R.string.detail_path) + " " + file + "\n\n" + activity.getString(R.string.detail_size) + " " + Formatter.formatFileSize(activity, file.length()) + "\n\n" + activity.getString(R.string.detail_date) + " " + SimpleDateFormat.getInstance().format(file.lastModified())).setPositiveButton(R.string.ok, null).show();
    }
}
