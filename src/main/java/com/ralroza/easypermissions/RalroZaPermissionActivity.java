/*
 * Translucent activity that runs one permission request. onCreate copies the builder's options
 * from intent extras and calls checkPermissions, which either finishes at once, shows a rationale
 * dialog, or asks the system. The system's answer and the return from app settings both recompute
 * the missing list from current grants, so the outcome never depends on grantResults. The listener
 * is a static field set by start, reported to once and then cleared. deniedPermissions is the list
 * handed to the listener on denial.
 */
package com.ralroza.easypermissions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.permission.DismissPermissionClick;
import app.permission.OpenAppSettingsClick;
import app.permission.PermissionHelper;
import app.permission.PermissionListener;
import app.permission.RequestPermissionsClick;
import app.permission.StringIds;

import java.util.ArrayList;

/**
 * Translucent screen that asks for the permissions PermissionRequestBuilder put in its intent,
 * shows the rationale and deny dialogs, and tells the listener the outcome.
 */
public class RalroZaPermissionActivity extends AppCompatActivity {
    /** The listener of the request in progress; an intent can not carry it. */
    public static PermissionListener listener;

    public String[] permissions;
    public CharSequence rationaleTitle;
    public CharSequence rationaleMessage;
    public CharSequence denyTitle;
    public CharSequence denyMessage;
    public CharSequence deniedDialogCloseText;
    public CharSequence rationaleConfirmText;
    public CharSequence settingButtonText;
    public boolean settingButton;
    public ArrayList<String> deniedPermissions = new ArrayList<>();

    public static void start(Context context, Intent intent, PermissionListener listener) {
        // Stored before starting because the activity launches later and reads this field when it
        // closes.
        RalroZaPermissionActivity.listener = listener;
        context.startActivity(intent);
    }

    public static void closeWithResult(RalroZaPermissionActivity activity, boolean granted) {
        // Clearing the listener after one report keeps a second close from reporting again; finish
        // runs either way.
        if (listener != null) {
            if (granted) {
                listener.onPermissionGranted();
            } else {
                listener.onPermissionDenied(activity.deniedPermissions);
            }
            listener = null;
        }
        activity.finish();
    }

    public static void showRationale(RalroZaPermissionActivity activity, ArrayList<String> permissions) {
        // Not cancelable, so the only way on is the confirm button, whose handler gets this
        // activity and the missing list.
        new AlertDialog.Builder(activity)
                .setTitle(activity.rationaleTitle)
                .setMessage(activity.rationaleMessage)
                .setCancelable(false)
                .setNegativeButton(activity.rationaleConfirmText, new RequestPermissionsClick(activity, permissions))
                .show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        permissions = intent.getStringArrayExtra("permissions");
        rationaleTitle = intent.getCharSequenceExtra("rationale_title");
        rationaleMessage = intent.getCharSequenceExtra("rationale_message");
        denyTitle = intent.getCharSequenceExtra("deny_title");
        denyMessage = intent.getCharSequenceExtra("deny_message");
        deniedDialogCloseText = intent.getCharSequenceExtra("denied_dialog_close_text");
        rationaleConfirmText = intent.getCharSequenceExtra("rationale_confirm_text");
        settingButtonText = intent.getCharSequenceExtra("setting_button_text");
        // The settings button is offered unless the builder turned it off.
        settingButton = intent.getBooleanExtra("setting_button", true);
        // savedInstanceState is not read, so a recreated activity runs the check again.
        checkPermissions(false);
    }

    /** Asks for what is missing; on return from the settings screen, what is missing is denied. */
    public final void checkPermissions(boolean fromSettings) {
        // Rebuilt from the current grants each time, so the list reported is whatever is still
        // missing now.
        deniedPermissions = missingPermissions();
        if (deniedPermissions.isEmpty()) {
            closeWithResult(this, true);
        } else if (fromSettings) {
            closeWithResult(this, false);
        } else if (!TextUtils.isEmpty(rationaleMessage)) {
            showRationale(this, deniedPermissions);
        } else {
            requestPermissions(deniedPermissions);
        }
    }

    public final ArrayList<String> missingPermissions() {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Checked one at a time to collect each missing permission; with A granted and B not,
            // the list is [B].
            if (!PermissionHelper.hasPermissions(this, new String[]{permission})) {
                missing.add(permission);
            }
        }
        return missing;
    }

    public void requestPermissions(ArrayList<String> permissions) {
        // 10 is the request code; onRequestPermissionsResult does not check it.
        ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), 10);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant results are ignored, and any still-missing permission leads to the deny
        // dialog.
        deniedPermissions = missingPermissions();
        if (deniedPermissions.isEmpty()) {
            closeWithResult(this, true);
        } else {
            showDenyDialog();
        }
    }

    public final void showDenyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(denyTitle)
                .setMessage(denyMessage)
                .setCancelable(false)
                .setNegativeButton(deniedDialogCloseText, new DismissPermissionClick(this));
        if (settingButton) {
            // A null or empty button text falls back to the StringIds.setting string.
            builder.setPositiveButton(TextUtils.isEmpty(settingButtonText) ? getString(StringIds.setting) : settingButtonText,
                    new OpenAppSettingsClick(this));
        }
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 70 marks the return from the app settings screen; the result code is ignored and
        // anything still missing counts as denied.
        if (requestCode == 70) {
            checkPermissions(true);
        }
    }
}
