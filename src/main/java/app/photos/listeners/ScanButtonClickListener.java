/*
 * On click, asks PermissionHelper for WRITE_EXTERNAL_STORAGE on behalf of the main activity. It
 * registers OpenScanAction as the listener, so ScanActivity is started only from the granted
 * callback. The permission and listener are set before request is called.
 */
package app.photos.listeners;

import android.Manifest;
import android.view.View;

import com.ralroza.photosrecover.activity.MainActivity;

import app.permission.PermissionHelper;
import app.permission.PermissionRequestBuilder;

public class ScanButtonClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ScanButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PermissionRequestBuilder requestBuilder = PermissionHelper.with(activity);
        requestBuilder.setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        requestBuilder.setPermissionListener(new OpenScanAction(this));
        requestBuilder.request();
    }
}
