package app.notify;

/**
 * Called before the word-of-the-day channel is made. Channels need no shared set-up here:
 * NotificationChannels builds each one on its own.
 */
public abstract class NotificationChannelInit {

    public static void init() {
    }
}
