/*
 * Makes onPermissionDenied a no-op, so subclasses need only implement onPermissionGranted.
 */
package app.permission;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public abstract class PermissionListenerAdapter implements PermissionListener {
    @Override
    public void onPermissionDenied(@NonNull ArrayList<String> deniedPermissions) {
    }
}
