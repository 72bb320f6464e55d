/*
 * Gate that runs a ConfirmAction only when FileUtils reports the path's folder as writable.
 */
package com.ralroza.safaccess;

import android.app.Activity;

import app.common.utils.ConfirmAction;
import app.photos.util.FileUtils;

public final class SafAccess {
    /**
     * Runs the action when the storage that holds the path can be written; the screens offer
     * their delete actions only then.
     */
    public static void runWithAccess(Activity activity, ConfirmAction action, String path) {
        // Without write access the action is skipped and the caller gets no signal.
        if (FileUtils.hasWriteAccess(activity, path)) {
            action.onConfirm();
        }
    }
}
