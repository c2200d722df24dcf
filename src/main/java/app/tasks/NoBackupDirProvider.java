/*
 * Hands out the no-backup files directory of whatever context it is given, through one shared
 * INSTANCE, so callers never construct it and always get the directory the platform reports for
 * that context.
 */
package app.tasks;

import android.content.Context;

import java.io.File;

/**
 * Supplies the application's no-backup files directory.
 */
public final class NoBackupDirProvider {

    public static final NoBackupDirProvider INSTANCE = new NoBackupDirProvider();

    /**
     * Returns the directory {@code context.getNoBackupFilesDir()} resolves to.
     *
     * @param context the context whose no-backup files directory is requested
     * @return the no-backup files directory
     */
    public File resolveNoBackupDir(Context context) {
        File noBackupFilesDir = context.getNoBackupFilesDir();
        return noBackupFilesDir;
    }
}
