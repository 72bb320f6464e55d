/*
 * Refreshes RestoredActivity whenever a broadcast arrives. Both the intent's contents and the
 * context argument are ignored.
 */
package app.photos.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralroza.photosrecover.activity.RestoredActivity;

public class RestoredReceiver extends BroadcastReceiver {
    public final RestoredActivity activity;

    public RestoredReceiver(RestoredActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        RestoredActivity.refresh(activity);
    }
}
