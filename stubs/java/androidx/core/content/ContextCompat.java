/*
 * Stand-in for AndroidX core's ContextCompat: only the permission check that PushNotifier and
 * NotificationPlugin make, answered by the context for this process and uid.
 */
package androidx.core.content;

import android.content.Context;
import android.os.Process;

/**
 * Static helpers over a Context.
 */
public final class ContextCompat {
    private ContextCompat() {
    }

    /**
     * Returns PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1) for this process.
     */
    public static int checkSelfPermission(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
