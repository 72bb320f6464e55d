/*
 * Sets up the Android side of storage for restore tests. install() wipes and points external
 * storage at one temp folder, registers MediaStoreStandIn for the media authority and makes
 * AsyncTasks run on the calling thread. photo() and notAnImage() then write files under that
 * folder. The static gallery set is the only state that links the provider's query and delete to
 * what a test adds, so tests fill it after install() clears it.
 */
package media.restore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

/**
 * Android's side of storage, for the tests: the media store (it holds the paths in
 * {@link #gallery}; its delete removes only those, with their files), the media scanner (it
 * reports each path scanned), tasks run in line, and photo files written to external storage.
 */
public final class StorageStandIns {
    public static final Set<String> gallery = new HashSet<>();

    /**
     * Installs the media store stand-in and an empty external storage that holds the public folders
     * (Pictures) as on a device, and runs AsyncTasks in line; the looper delivers their results.
     * The storage stays at one path, as FileProvider keeps the roots it has seen.
     */
    public static void install() throws IOException {
        // gallery is static and lives for the whole JVM, so clearing it stops paths from an
        // earlier test from answering queries.
        gallery.clear();
        File storage = new File(System.getProperty("java.io.tmpdir"), "photos-test-storage");
        if (storage.exists()) {
            try (Stream<Path> files = Files.walk(storage.toPath())) {
                // Reverse path order puts children before their parent directory, so each
                // directory is already empty when File.delete reaches it.
                files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
        storage.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        // Public folders such as Pictures then resolve inside the same temp root as the rest of
        // external storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath());
        // Content resolver calls on MediaStore URIs now reach MediaStoreStandIn.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        // Each task's doInBackground runs on the thread that calls execute, and only the result
        // delivery goes through the looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** A real PNG file: a noisy one of 32x32 pixels (well over 512 bytes), or a tiny plain one. */
    public static File photo(String folder, String name, boolean big) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        int size = big ? 32 : 2;
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        // Seeding with name.hashCode gives a given name the same pixels on every run.
        Random random = new Random(name.hashCode());
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                image.setRGB(x, y, big ? random.nextInt() : 0);
            }
        }
        File file = new File(dir, name);
        // The format is named here, not taken from the file name, so a file such as b.raw still
        // holds PNG bytes.
        ImageIO.write(image, "png", file);
        return file;
    }

    /** A file that is no image. */
    public static File notAnImage(String folder, String name) throws IOException {
        // Unlike photo(), this creates no folder. The folder must already exist, or
        // FileOutputStream throws FileNotFoundException.
        File file = new File(new File(Environment.getExternalStorageDirectory(), folder), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The 2048 zero bytes carry no image header.
            out.write(new byte[2048]);
        }
        return file;
    }

    public static class MediaStoreStandIn extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            // Ignores the URI, projection and selection and reads only args[0] as a path. It
            // answers one DATA row when that path is in gallery and an empty cursor otherwise, and
            // null args would throw.
            if (gallery.contains(args[0])) {
                cursor.addRow(new Object[]{args[0]});
            }
            return cursor;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // As Android's: only the paths it holds go, with their files.
            if (!gallery.remove(args[0])) {
                // Zero rows deleted, and the file stays on disk.
                return 0;
            }
            new File(args[0]).delete();
            return 1;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * As a Robolectric shadow, it replaces MediaScannerConnection.scanFile only in tests whose
     * configuration lists it.
     */
    @Implements(MediaScannerConnection.class)
    public static class ScannerStandIn {
        @Implementation
        protected static void scanFile(android.content.Context context, String[] paths, String[] mimeTypes,
                                       MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) {
                // Calls back at once on the caller's thread, once per path and with a null Uri.
                // context and mimeTypes are ignored.
                callback.onScanCompleted(path, null);
            }
        }
    }
}
