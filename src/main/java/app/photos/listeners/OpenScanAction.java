/*
 * Starts ScanActivity from the main screen once the storage permission request made by
 * ScanButtonClickListener is granted. Nothing happens here on denial.
 */
package app.photos.listeners;

import android.app.Activity;
import android.content.Intent;

import com.ralroza.photosrecover.activity.ScanActivity;

import app.permission.PermissionListenerAdapter;

public class OpenScanAction extends PermissionListenerAdapter {
    public final ScanButtonClickListener owner;

    public OpenScanAction(ScanButtonClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPermissionGranted() {
        Activity activity = owner.activity;
        activity.startActivity(new Intent(activity, ScanActivity.class));
    }
}
