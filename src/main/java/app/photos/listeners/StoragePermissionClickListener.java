/*
 * Requests the write-external-storage permission for MainActivity when tapped, with
 * OpenRestoredAction as the listener for the result. The permissions and the listener are set on
 * the builder before request is called.
 */
package app.photos.listeners;

import android.Manifest;
import android.view.View;

import app.permission.PermissionHelper;
import app.permission.PermissionRequestBuilder;
import com.ralroza.photosrecover.activity.MainActivity;

public class StoragePermissionClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public StoragePermissionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PermissionRequestBuilder builder = PermissionHelper.with(activity);
        builder.setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        builder.setPermissionListener(new OpenRestoredAction(this));
        builder.request();
    }
}
