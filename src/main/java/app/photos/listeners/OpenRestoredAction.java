/*
 * Permission callback for StoragePermissionClickListener: once the request is granted, it starts
 * RestoredActivity from the owner's activity. The other PermissionListenerAdapter callbacks are
 * left as the base class defines them.
 */
package app.photos.listeners;

import android.app.Activity;
import android.content.Intent;

import com.ralroza.photosrecover.activity.RestoredActivity;

import app.permission.PermissionListenerAdapter;

public class OpenRestoredAction extends PermissionListenerAdapter {
    public final StoragePermissionClickListener owner;

    public OpenRestoredAction(StoragePermissionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPermissionGranted() {
        Activity activity = owner.activity;
        activity.startActivity(new Intent(activity, RestoredActivity.class));
    }
}
