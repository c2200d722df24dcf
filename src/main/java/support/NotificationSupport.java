/*
 * Hook that PushNotifier calls right before it creates the notification channel. Nothing needs to
 * be prepared there, so the hook does nothing.
 */
package support;

/**
 * Preparation step before the notification channel is created.
 */
public final class NotificationSupport {

    private NotificationSupport() {
    }

    /**
     * Does nothing.
     */
    public static void prepare() {
        // Its only caller (PushNotifier.pullAndShow) goes straight on to build, configure and
        // register the channel itself, and needs nothing done first, so this body is empty.
    }
}
