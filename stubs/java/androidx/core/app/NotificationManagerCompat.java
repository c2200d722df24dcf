/*
 * Stand-in for AndroidX core's NotificationManagerCompat: the calls PushNotifier and
 * NotificationPlugin make, passed to the system NotificationManager.
 */
package androidx.core.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public final class NotificationManagerCompat {
    private final NotificationManager manager;

    private NotificationManagerCompat(NotificationManager manager) {
        this.manager = manager;
    }

    public static NotificationManagerCompat from(Context context) {
        return new NotificationManagerCompat(context.getSystemService(NotificationManager.class));
    }

    /**
     * The platform method is called at every API level; the library checks app ops instead below
     * API 24.
     */
    public boolean areNotificationsEnabled() {
        return manager.areNotificationsEnabled();
    }

    public void notify(String tag, int id, Notification notification) {
        manager.notify(tag, id, notification);
    }

    public void notify(int id, Notification notification) {
        manager.notify(id, notification);
    }
}
