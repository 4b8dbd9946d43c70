package app.notify;

import android.app.NotificationChannel;

public abstract class NotificationChannels {

    /**
     * Function used to create Android Notification Channels
     * @param id : Channel id
     * @param name : Name of the channel
     * @param importance : Importance of notification
     * @return the new channel
     */
    public static NotificationChannel createChannel(String id, CharSequence name, int importance){
        // Only builds the channel. It must still be registered with NotificationManager, and this
        // constructor needs Android 8 or later.
        return new NotificationChannel(id, name, importance);
    }

}
