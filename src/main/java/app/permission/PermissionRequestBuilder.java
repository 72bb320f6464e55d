/*
 * Collects the permissions, listener and dialog texts for a runtime permission request. request()
 * then either reports success at once or hands everything to RalroZaPermissionActivity through
 * Intent extras. The setters return this so calls can chain, and setPermissions and
 * setPermissionListener must both be called before request. Below Android M, or when every
 * permission is already held, onPermissionGranted runs synchronously and no activity starts.
 */
package app.permission;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ralroza.easypermissions.RalroZaPermissionActivity;

/**
 * Easy Runtime Permission handling for Android M
 */
public class PermissionRequestBuilder {

    public Context context;
    public String[] permissions;
    public CharSequence rationaleTitle =null;
    public CharSequence rationaleMessage =null;
    public CharSequence denyTitle =null;
    public CharSequence denyMessage =null;
    public CharSequence deniedDialogCloseText;
    public CharSequence rationaleConfirmText;
    public CharSequence settingButtonText=null;
    public PermissionListener listener;
    public boolean settingButton =true;

     public PermissionRequestBuilder(Context context) {
        this.context = context;
        // Default texts come from string resources, so the context must be non-null and able to
        // resolve them.
        this.deniedDialogCloseText = context.getString(StringIds.cancel);
        this.rationaleConfirmText = context.getString(StringIds.confirm);
        this.denyMessage = context.getString(StringIds.deny_message);
    }

    /**
     * Set permissions you want to request
     *
     * @param permissions to request
     * @return same PermissionRequestBuilder instance
     */
     public PermissionRequestBuilder setPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }
    /**
     * Set permission listener to know whats happened
     * With two event onPermissionDenied() and onPermissionGranted()
     *
     * @param listener your permission listener object
     * @return same PermissionRequestBuilder instance
     */
     public PermissionRequestBuilder setPermissionListener(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Request your permissions
     */
    public void request() {

        // These checks come before the version test, so a missing listener or an empty or null
        // permission array throws even on old Android.
        if (listener == null) throw new IllegalArgumentException("You must setPermissionListener() on RalroZaPermission");
        if (permissions == null || permissions.length == 0)
            throw new IllegalArgumentException("You must setPermissions() on RalroZaPermission");

        // Before Android M, permissions are granted at install time, so there is nothing to ask
        // for.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            listener.onPermissionGranted();
            return;
        }
        if (PermissionHelper.hasPermissions(context, permissions)) {
            listener.onPermissionGranted();
        }
        else {
            // Every option travels as a named extra, so these key names must match the keys the
            // permission activity reads.
            Intent intent = new Intent(context, RalroZaPermissionActivity.class);
            intent.putExtra("permissions", permissions);
            intent.putExtra("rationale_message", rationaleMessage);
            intent.putExtra("deny_title", denyTitle);
            intent.putExtra("rationale_title", rationaleTitle);
            intent.putExtra("deny_message", denyMessage);
            intent.putExtra("package_name", context.getPackageName());
            intent.putExtra("setting_button", settingButton);
            intent.putExtra("denied_dialog_close_text", deniedDialogCloseText);
            intent.putExtra("rationale_confirm_text", rationaleConfirmText);
            intent.putExtra("setting_button_text", settingButtonText);
            // NEW_TASK is needed because the context may not be an Activity; NO_USER_ACTION stops
            // the launch from counting as a user action for the calling activity's
            // onUserLeaveHint.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            // The listener goes to start() directly rather than as an extra, because
            // PermissionListener is not a Parcelable or Serializable type.
            RalroZaPermissionActivity.start(context, intent, listener);
            // Runs only on the path that launches the activity; the early-grant paths above never
            // record the permissions.
            PermissionHelper.saveRequestedPermissions(context, permissions);
        }

    }

}
