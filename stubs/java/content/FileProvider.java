/*
 * Stand-in for AndroidX core's FileProvider, as the app's share/update provider (declared in the
 * manifest as content.FileProvider under the authority "<package>.kemaskini", not exported, with
 * per-URI grants). getUriForFile turns a file into a content:// URI under that authority whose path
 * is the file's canonical path; the provider serves such a URI back as the file, read-only, to a
 * caller that holds a grant (ActionRunnable grants the package installer read access).
 */
package content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

/**
 * Content provider that hands out the app's own files by URI.
 */
public class FileProvider extends ContentProvider {
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    /** The authority this instance was registered under, from attachInfo. */
    private String authority;

    /**
     * Returns content://authority/<canonical path of file>. The authority must belong to a provider
     * that this package declares; any other authority is refused with IllegalArgumentException.
     */
    public static Uri getUriForFile(Context context, String authority, File file) {
        ProviderInfo info = context.getPackageManager().resolveContentProvider(authority, 0);
        if (info == null || !context.getPackageName().equals(info.packageName)) {
            throw new IllegalArgumentException("No provider of this package has authority " + authority);
        }
        String path;
        try {
            path = file.getCanonicalPath();
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot resolve " + file, e);
        }
        Uri.Builder builder = new Uri.Builder().scheme("content").authority(authority);
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                builder.appendPath(segment);
            }
        }
        return builder.build();
    }

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        super.attachInfo(context, info);
        if (info != null) {
            this.authority = info.authority;
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** The file a URI of this provider names, or FileNotFoundException for a foreign authority. */
    private File fileFor(Uri uri) throws FileNotFoundException {
        if (authority != null && !authority.equals(uri.getAuthority())) {
            throw new FileNotFoundException("Unknown authority " + uri.getAuthority());
        }
        List<String> segments = uri.getPathSegments();
        StringBuilder path = new StringBuilder();
        for (String segment : segments) {
            path.append('/').append(segment);
        }
        File file = new File(path.length() == 0 ? "/" : path.toString());
        try {
            // Only canonical paths are handed out, so anything else (such as ".." segments) is refused.
            if (!file.getCanonicalPath().equals(file.getPath())) {
                throw new FileNotFoundException("Not a served path: " + uri);
            }
        } catch (IOException e) {
            throw new FileNotFoundException("Cannot resolve " + uri);
        }
        return file;
    }

    /** Opens the file for reading; any write mode is refused. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (mode != null && !mode.equals("r")) {
            throw new SecurityException("Read-only provider, mode " + mode + " refused");
        }
        File file = fileFor(uri);
        if (!file.isFile()) {
            throw new FileNotFoundException("No file at " + uri);
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        String name = uri.getLastPathSegment();
        int dot = name == null ? -1 : name.lastIndexOf('.');
        if (dot >= 0) {
            String extension = name.substring(dot + 1).toLowerCase(java.util.Locale.ROOT);
            if (extension.equals("apk")) {
                return APK_TYPE;
            }
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (type != null) {
                return type;
            }
        }
        return "application/octet-stream";
    }

    /** Answers the display name and size of the file, the columns a receiving app asks for. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file;
        try {
            file = fileFor(uri);
        } catch (FileNotFoundException e) {
            return null;
        }
        String[] columns = projection != null
                ? projection
                : new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        MatrixCursor cursor = new MatrixCursor(columns, 1);
        Object[] row = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) {
            if (OpenableColumns.DISPLAY_NAME.equals(columns[i])) {
                row[i] = file.getName();
            } else if (OpenableColumns.SIZE.equals(columns[i])) {
                row[i] = file.length();
            }
        }
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external deletes");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }
}
