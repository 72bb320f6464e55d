/*
 * FileProvider subclass whose static helpers turn file paths into content URIs under the
 * package-name-plus-.provider authority and hand them to other apps through chooser intents. Each
 * intent grants read access to its URIs, so the receiving app can open them without storage
 * permission.
 */
package com.ralroza.photosrecover.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.remake.photos.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Hands the app's files to other apps as content URIs (res/xml/provider_paths.xml).
 */
public class WtfFileProvider extends FileProvider {

    public static Uri getUri(Context context, String path) {
        // The authority must match the one this provider is declared with, and a path outside its
        // configured roots makes getUriForFile throw IllegalArgumentException.
        return getUriForFile(context, context.getPackageName() + ".provider", new File(path));
    }

    public static void shareFile(Activity activity, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, getUri(activity, path))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }

    public static void shareFiles(Activity activity, List<String> paths) {
        // Every path is converted before the intent is built, so one bad path stops the whole
        // share.
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : paths) {
            uris.add(getUri(activity, path));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE)
                .setType("image/*")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }

    /** Offers the image to apps that can use it, as a wallpaper or a contact photo. */
    public static void openFile(Activity activity, String path) {
        // The type is given both as the intent's type and as a mimeType extra, so receivers
        // reading either one see it.
        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA)
                .setDataAndType(getUri(activity, path), "image/*")
                .putExtra("mimeType", "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.set_as)));
    }
}
