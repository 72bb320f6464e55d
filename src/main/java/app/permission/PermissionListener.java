package app.permission;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * Callbacks may run synchronously inside request() when no prompt is needed, so listeners must not
 * wait for a later call.
 */
public interface PermissionListener {

    /**
     * Called on android version below android M.
     * or
     * Called when request done successfully and you have all permission now
     */
    void onPermissionGranted();

    /**
     * Called when some of the requested permissions were denied.
     *
     * @param deniedPermissions you have denied some permissions
     */
    void onPermissionDenied(@NonNull ArrayList<String> deniedPermissions);
}
