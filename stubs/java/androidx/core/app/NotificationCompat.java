/*
 * Stand-in for AndroidX core's NotificationCompat: the builder PushNotifier uses, passing each
 * setter to a platform Notification.Builder (tied to the channel from API 26).
 */
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

public final class NotificationCompat {
    public static final int PRIORITY_HIGH = Notification.PRIORITY_HIGH;

    public static final class Builder {
        private final Notification.Builder platform;

        public Builder(Context context, String channelId) {
            platform = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        }

        public Builder setSmallIcon(int icon) {
            platform.setSmallIcon(icon);
            return this;
        }

        public Builder setColor(int argb) {
            platform.setColor(argb);
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            platform.setContentTitle(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            platform.setContentText(text);
            return this;
        }

        /**
         * Only BigTextStyle is accepted here, whereas the library's setStyle takes any
         * NotificationCompat.Style.
         */
        public Builder setStyle(BigTextStyle style) {
            platform.setStyle(style.platform);
            return this;
        }

        /** Read below API 26 only; from 26 the channel's importance counts. */
        public Builder setPriority(int priority) {
            platform.setPriority(priority);
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            platform.setAutoCancel(autoCancel);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            platform.setContentIntent(intent);
            return this;
        }

        public Notification build() {
            return platform.build();
        }
    }

    public static final class BigTextStyle {
        final Notification.BigTextStyle platform = new Notification.BigTextStyle();

        public BigTextStyle bigText(CharSequence text) {
            platform.bigText(text);
            return this;
        }
    }
}
