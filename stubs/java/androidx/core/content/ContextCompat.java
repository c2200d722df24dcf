/*
 * Stand-in for AndroidX core's ContextCompat: the permission check of this process and uid.
 */
package androidx.core.content;

import android.content.Context;
import android.os.Process;

public final class ContextCompat {
    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
