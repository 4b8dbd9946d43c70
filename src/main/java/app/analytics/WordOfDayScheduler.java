package app.analytics;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import app.notify.wod.WordOfDayNotifier;
import app.prefs.NetworkUtils;

/**
 * Schedules the word-of-the-day notification once a day at the reminder time chosen in Settings;
 * the alarm comes back here and posts it.
 */
public class WordOfDayScheduler extends BroadcastReceiver {

    private Context context;

    public WordOfDayScheduler() {
    }

    public WordOfDayScheduler(Context context) {
        this.context = context;
    }

    /** The first alarm is the next time the clock shows the chosen hour and minute (today or tomorrow). */
    public void schedule() {
        Calendar next = Calendar.getInstance();
        next.set(Calendar.HOUR_OF_DAY, NetworkUtils.getNotificationHour(context));
        next.set(Calendar.MINUTE, NetworkUtils.getNotificationMinute(context));
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        if (next.getTimeInMillis() <= System.currentTimeMillis()) {
            next.add(Calendar.DAY_OF_YEAR, 1);
        }
        alarmManager().setRepeating(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarm());
    }

    public void cancel() {
        alarmManager().cancel(alarm());
    }

    private AlarmManager alarmManager() {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    private PendingIntent alarm() {
        return PendingIntent.getBroadcast(context, 0, new Intent(context, WordOfDayScheduler.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        new WordOfDayNotifier(context).execute();
    }
}
