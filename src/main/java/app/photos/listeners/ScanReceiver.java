/*
 * Reloads ScanActivity whenever a broadcast arrives, whatever the intent holds. The delete paths
 * in this package send a local ScanActivity.ACTION_RELOAD intent after removing files.
 */
package app.photos.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralroza.photosrecover.activity.ScanActivity;

public class ScanReceiver extends BroadcastReceiver {
    public final ScanActivity activity;

    public ScanReceiver(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ScanActivity.reload(activity);
    }
}
