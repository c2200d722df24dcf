/*
 * The API 26 notification channel calls that PushNotifier makes before posting: look up the app's
 * "luuqo_umum" channel, and when it is missing build it with high importance and a description.
 * Callers must be on API 26 or above.
 */
package channel;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Builds and looks up the app's general notification channel.
 */
public final class NotificationChannelApi {

    /** Id of the app's general channel, the one PushNotifier posts to. */
    public static final String CHANNEL_ID = "luuqo_umum";

    private NotificationChannelApi() {
    }

    /**
     * Returns the general channel as the manager knows it, or null when it has not been created.
     */
    public static NotificationChannel getChannel(NotificationManager manager) {
        return manager.getNotificationChannel(CHANNEL_ID);
    }

    /**
     * Builds the general channel with high importance, so its notifications may pop up.
     */
    public static NotificationChannel createChannel() {
        return new NotificationChannel(CHANNEL_ID, "Umum", NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * Sets the description shown in the system settings for the channel.
     */
    public static void configure(NotificationChannel channel) {
        channel.setDescription("Notifikasi dari Luuqo");
    }
}
