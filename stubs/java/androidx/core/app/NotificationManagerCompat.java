/*
 * Stand-in for AndroidX core's NotificationManagerCompat: a thin wrapper over the system
 * NotificationManager for the calls PushNotifier and NotificationPlugin make (asking whether the
 * user allows notifications, and posting one with or without a tag).
 */
package androidx.core.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Posts notifications through the system NotificationManager of a context.
 */
public final class NotificationManagerCompat {
    private final NotificationManager manager;

    private NotificationManagerCompat(NotificationManager manager) {
        this.manager = manager;
    }

    public static NotificationManagerCompat from(Context context) {
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            throw new IllegalStateException("No NotificationManager in this context");
        }
        return new NotificationManagerCompat(manager);
    }

    /** The app-level switch the user sets in the system settings (minSdk is 24, where it exists). */
    public boolean areNotificationsEnabled() {
        return manager.areNotificationsEnabled();
    }

    /** A later call with the same tag and id replaces the shown notification. */
    public void notify(String tag, int id, Notification notification) {
        manager.notify(tag, id, notification);
    }

    public void notify(int id, Notification notification) {
        manager.notify(id, notification);
    }
}
