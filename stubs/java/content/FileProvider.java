/*
 * Stand-in for AndroidX core's FileProvider, as the app's update provider ("<package>.kemaskini",
 * not exported, per-URI grants): a file's URI path is its canonical path, and the provider serves
 * such a URI back read-only.
 */
package content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileProvider extends ContentProvider {
    public static Uri getUriForFile(Context context, String authority, File file) {
        try {
            return new Uri.Builder().scheme("content").authority(authority).path(file.getCanonicalPath()).build();
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Only "r"; a path that is not canonical (such as one with "..") is refused. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (!"r".equals(mode)) {
            throw new SecurityException("Read-only provider, mode " + mode + " refused");
        }
        File file = new File(uri.getPath());
        try {
            if (file.isFile() && file.getCanonicalPath().equals(file.getPath())) {
                return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            }
        } catch (IOException e) {
            // Reported below.
        }
        throw new FileNotFoundException(uri.toString());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
