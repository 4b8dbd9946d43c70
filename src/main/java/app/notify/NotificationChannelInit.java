package app.notify;

/**
 * Called before a notification channel is made. Channels need no shared set-up here:
 * NotificationChannels builds each one on its own.
 */
public abstract class NotificationChannelInit {

    public static void init() {
    }
}
