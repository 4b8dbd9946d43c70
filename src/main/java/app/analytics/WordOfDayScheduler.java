package app.analytics;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.notify.wod.WordOfDayNotifier;

/**
 * Schedules the word-of-the-day notification once a day; the alarm comes back here and posts it.
 */
public class WordOfDayScheduler extends BroadcastReceiver {

    private Context context;

    public WordOfDayScheduler() {
    }

    public WordOfDayScheduler(Context context) {
        this.context = context;
    }

    public void schedule() {
        PendingIntent alarm = PendingIntent.getBroadcast(context, 0, new Intent(context, WordOfDayScheduler.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
                AlarmManager.INTERVAL_DAY, alarm);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        new WordOfDayNotifier(context).execute();
    }
}
