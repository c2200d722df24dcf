/*
 * Stand-in for AndroidX core's NotificationCompat: the notification builder that PushNotifier uses.
 * Every setter is passed straight to a platform android.app.Notification.Builder, and build()
 * returns the platform Notification that builder makes. On API 26 and above the builder is tied to
 * the given channel; below 26 channels do not exist and the priority decides how the notice shows.
 */
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

/**
 * Builds platform notifications; only the members PushNotifier calls.
 */
public final class NotificationCompat {
    /** Same value as Notification.PRIORITY_HIGH. */
    public static final int PRIORITY_HIGH = 1;

    private NotificationCompat() {
    }

    /**
     * Collects the notification's fields on a platform builder.
     */
    public static final class Builder {
        private final Notification.Builder platform;

        public Builder(Context context, String channelId) {
            if (Build.VERSION.SDK_INT >= 26) {
                this.platform = new Notification.Builder(context, channelId);
            } else {
                this.platform = new Notification.Builder(context);
            }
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

        public Builder setStyle(Style style) {
            platform.setStyle(style == null ? null : style.toPlatform());
            return this;
        }

        /** Only read below API 26; from 26 on the channel's importance takes its place. */
        @SuppressWarnings("deprecation")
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

    /**
     * A notification style, turned into the platform style when the builder takes it.
     */
    public abstract static class Style {
        abstract Notification.Style toPlatform();
    }

    /**
     * Shows the whole text when the notification is expanded.
     */
    public static final class BigTextStyle extends Style {
        private CharSequence bigText;

        public BigTextStyle() {
        }

        public BigTextStyle bigText(CharSequence text) {
            this.bigText = text;
            return this;
        }

        @Override
        Notification.Style toPlatform() {
            return new Notification.BigTextStyle().bigText(bigText);
        }
    }
}
