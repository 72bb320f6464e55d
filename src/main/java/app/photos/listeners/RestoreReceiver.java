/*
 * Keeps RestoreActivity's adapter in step with storage when a broadcast arrives. It drops entries
 * whose files are missing and closes the activity if no photos remain, whatever the intent holds.
 */
package app.photos.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralroza.photosrecover.activity.RestoreActivity;

public class RestoreReceiver extends BroadcastReceiver {
    public final RestoreActivity activity;

    public RestoreReceiver(RestoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        RestoreActivity.getAdapter(activity).removeMissingFiles();
        if (RestoreActivity.getAdapter(activity).hasNoPhotos()) {
            activity.finish();
        }
    }
}
