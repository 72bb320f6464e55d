/*
 * Opens RestoredActivity after the ad flow ends. It reaches the starting activity through
 * ViewRestoredClickListener, RestoreTaskListener and RestoreConfirmClickListener in turn. The
 * success flag is ignored.
 */
package app.photos.listeners;

import android.app.Activity;
import android.content.Intent;

import app.ads2.AdManager;
import com.ralroza.photosrecover.activity.RestoredActivity;

public class RestoredStartCallback implements AdManager.AdCallback {
    public final ViewRestoredClickListener parent;

    public RestoredStartCallback(ViewRestoredClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(boolean success) {
        Activity activity = parent.parent.parent.activity;
        activity.startActivity(new Intent(activity, RestoredActivity.class));
    }
}
