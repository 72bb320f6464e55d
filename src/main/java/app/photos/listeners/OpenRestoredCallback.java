/*
 * Ad callback that opens RestoredActivity once the ad step ends, whatever success says. It reaches
 * the restore slideshow activity through ShowRestoredClickListener, RestoreCallback and
 * RestoreDialogListener.
 */
package app.photos.listeners;

import android.app.Activity;
import android.content.Intent;

import com.ralroza.photosrecover.activity.RestoredActivity;

import app.ads2.AdManager;

public class OpenRestoredCallback implements AdManager.AdCallback {
    public final ShowRestoredClickListener owner;

    public OpenRestoredCallback(ShowRestoredClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean success) {
        Activity activity = owner.callback.dialogListener.owner.activity;
        activity.startActivity(new Intent(activity, RestoredActivity.class));
    }
}
