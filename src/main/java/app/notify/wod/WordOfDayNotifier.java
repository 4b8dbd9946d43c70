/*
 * Picks a random word with a definition on a background thread, then posts a notification for it
 * on the main thread. Tapping the notification opens SplashActivity with that word's id. The
 * lookup key comes from string resources. The notification channel is created just before posting
 * on Android O and later.
 */
package app.notify.wod;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.seltavik.ld.dict.activity.ActionBarImplementation;
import com.seltavik.ld.dict.archit.SplashActivity;

import app.data.WordOfTheDay;

import app.notify.NotificationChannelInit;
import app.notify.NotificationChannels;

import app.res.DrawableIds;
import app.res.StringIds2;

import app.util.WordStore;
import app.util.SyncState;

public class WordOfDayNotifier extends AsyncTask<Void, Void, WordOfTheDay> {

    /**
     * Held for the task's whole life: used for the lookup, the resources and the notification
     * system service.
     */
    private Context context;

    public WordOfDayNotifier(Context context) {
        this.context = context;
    }

    /**
     * Returning null when context is missing makes onPostExecute skip the notification.
     */
    @Override
    protected WordOfTheDay doInBackground(Void... voids) {

        if(context != null) {

            // fetches the word of the day
            return WordStore.getInstance().getRandomEntityWithDefinition(context.getResources().getString(StringIds2.randomWordKey));
        }
        return null;
    }


    /**
     * Runs on the main thread, where the notification is built; a null word posts nothing.
     */
    @Override
    protected void onPostExecute(WordOfTheDay wod) {
        super.onPostExecute(wod);

        if(context != null && wod!= null){
            showNotification(wod);
        }
    }

    private void showNotification(WordOfTheDay wod) {

        // Clears the "wod_show" preference before posting, so it is false even if building the
        // notification fails afterwards.
        ActionBarImplementation.getEditor(context).putBoolean("wod_show", false).apply();

        Intent notificationIntent = new Intent().setClass(context, SplashActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationIntent.putExtra("title", context.getString(StringIds2.wordOfTheDayTitle));
        // SplashActivity receives the word id together with a flag marking that it was opened from
        // this notification.
        notificationIntent.putExtra("wordsid", wod.getId());
        notificationIntent.putExtra("fromWOD", true);

        PendingIntent pendingIntent;
        // Android 12 and later require an explicit mutability flag. Request code 0 with
        // FLAG_UPDATE_CURRENT makes the newest word's extras replace any earlier pending intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(context, 0,
                    notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0,
                    notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        NotificationManager notificationManager = (NotificationManager)context.getSystemService( Context.NOTIFICATION_SERVICE );
        NotificationChannel notificationChannel = null;

        // Creating a channel that already exists does not change its importance, so repeated runs
        // are harmless; before Android O, channels do not exist.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "dict_daily_notifications";
            NotificationChannelInit.init();
            notificationChannel = NotificationChannels.createChannel(CHANNEL_ID, context.getResources().getString(StringIds2.appName) + " Daily Notifications", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("Term of the day to make you dive into the sea of knowledge!");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // The same channel id must be passed to the builder for the notification to land in that
        // channel; older versions ignore it.
        String CHANNEL_ID = "dict_daily_notifications";
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, CHANNEL_ID);
        notificationBuilder.setContentIntent(pendingIntent)
                .setSmallIcon(SyncState.getAppConstant())
                .setTicker(context.getResources().getString(StringIds2.wordOfTheDayTitle))
                .setAutoCancel(true)
                .setContentTitle(wod.getCapitalizedWord())
                .setContentText(wod.getDescription())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(wod.getDescription()));

        // If the large icon fails to load, the exception also skips setVisibility, and the
        // notification still posts without them.
        try {
            notificationBuilder.setLargeIcon(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                    SyncState.getAppIcon(context.getPackageManager(), context.getPackageName()):BitmapFactory.decodeResource(context.getResources(), DrawableIds.appResource ));
            notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (notificationManager != null) {
            // The fixed id 2 makes each new word-of-the-day notification replace the previous one
            // instead of stacking.
            notificationManager.notify(2, notificationBuilder.build());
        }
    }

}
