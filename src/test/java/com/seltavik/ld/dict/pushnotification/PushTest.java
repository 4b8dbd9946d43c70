/*
 * Covers what pushes and the daily reminder put on screen. Incoming messages to GcmIntentService
 * post notifications whose tap intents open SplashActivity with the pushed entity.
 * FcmUpdateDbIntentService applies change sets that are encoded as key/value records and can move
 * the subscribed topic. WordOfDayScheduler posts a word of the day under notification id 2. The
 * tapIntent and reminder helpers read back what NotificationManager holds: the saved intent of a
 * posted notification, and the title of the reminder.
 */
package com.seltavik.ld.dict.pushnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.seltavik.ld.dict.archit.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.analytics.WordOfDayScheduler;
import app.data.WordOfTheDay;
import app.util.DataLayerTest;
import app.util.WordStore;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void pushNotificationTapOpensSplashWithEntity() {
        GcmIntentService service = Robolectric.setupService(GcmIntentService.class);
        Bundle dataOnly = new Bundle();
        dataOnly.putString("newentity", "42");
        // A data-only push posts under notification id 0, and its tap intent carries the entity as
        // a string.
        service.onMessageReceived(new RemoteMessage(dataOnly));
        assertEquals("42", tapIntent(0).getStringExtra("entityId"));

        // A later push replaces the extras of the same PendingIntent.
        Bundle json = new Bundle();
        // Every key is present, but only message and entity have values; this push posts under id
        // 8.
        json.putString("gcmdata", "{\"message\":\"New terms added\",\"image\":\"\",\"package\":\"\",\"entity\":\"77\",\"table\":\"\",\"dataquery\":\"\",\"topic_ready\":\"\"}");
        service.onMessageReceived(new RemoteMessage(json));
        Intent tap = tapIntent(8);
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("fromGcm", false));
        assertEquals("77", tap.getStringExtra("entityId"));
    }

    @Test
    @Config(application = DataLayerTest.FreshApp.class)
    public void pushedChangeSetUpdatesTermAndMovesTopic() {
        // Passing 1.3 as the next topic makes the service store it as subscribed_topic.
        int id = pushTorqueRenamed("1.3");
        assertEquals("Moment", WordStore.getInstance().getEntityName(id));
        assertEquals("1.3", RuntimeEnvironment.getApplication().getSharedPreferences("myPref", 0).getString("subscribed_topic", ""));
        // The update's message posts a notification under id 8, like a JSON push.
        assertTrue(tapIntent(8).getBooleanExtra("fromGcm", false));
    }

    /** A record whose last field has an empty value is still applied. */
    @Test
    @Config(application = DataLayerTest.FreshApp.class)
    public void pushedRecordEndingInAnEmptyValueIsApplied() {
        int id = ((WordOfTheDay) WordStore.getInstance().searchEntities("torque", 0).get(0)).getId();
        Intent work = new Intent();
        // The record format joins fields with #@# and separates each name from its value with #$#.
        // Here the last field, image, is empty, so the string ends right after the final #$#.
        work.putExtra("intent_fcm_update_data_body_str", "entity_id#$#" + id
                + "#@#table_name#$#entity_master#@#column_name#$#entity_name#@#value#$#Moment#@#action#$#update#@#image#$#");
        Robolectric.buildService(FcmUpdateDbIntentService.class).create().get().onHandleWork(work);
        assertEquals("Moment", WordStore.getInstance().getEntityName(id));
    }

    /** The update service applies a pushed change set that renames torque to "Moment"; returns torque's id. */
    static int pushTorqueRenamed(String nextTopic) {
        // Takes the first search hit for torque as the term to rename.
        int id = ((WordOfTheDay) WordStore.getInstance().searchEntities("torque", 0).get(0)).getId();
        Intent work = new Intent();
        // A message is what makes the service post a notification for the update.
        work.putExtra("intent_fcm_message_str", "Terms updated");
        work.putExtra("intent_fcm_update_data_body_str", "entity_id#$#" + id
                + "#@#table_name#$#entity_master#@#column_name#$#entity_name#@#value#$#Moment#@#action#$#update");
        // May be null; the first test of the settings checks passes null so that no topic is
        // given.
        work.putExtra("intent_fcm_next_ready_topic", nextTopic);
        // The work body runs synchronously, so the rename is stored when this returns.
        Robolectric.buildService(FcmUpdateDbIntentService.class).create().get().onHandleWork(work);
        return id;
    }

    /** The reminder alarm of a later day posts another word, and its notification opens that word. */
    @Test
    public void eachDaysReminderOpensThatDaysWord() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Context app = RuntimeEnvironment.getApplication();
        String firstDay = reminder(app);
        String word;
        // Fires the alarm again until the posted title differs from the first one.
        do {
            word = reminder(app);
        } while (word.equals(firstDay));
        // The tap intent of notification 2 names the word by id; its stored name must match the
        // title, ignoring case.
        assertEquals(word.toLowerCase(), WordStore.getInstance().getEntityName(tapIntent(2).getIntExtra("wordsid", 0)).toLowerCase());
    }

    /** Fires the daily alarm; gives the title of the word-of-the-day notification it posts. */
    private static String reminder(Context app) {
        // Calls the receiver directly with an explicit intent, as the alarm would deliver it.
        new WordOfDayScheduler().onReceive(app, new Intent(app, WordOfDayScheduler.class));
        // Runs the work the receiver posted to the main looper; AsyncTask work already ran inline.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Each firing reposts under id 2, so this reads the latest title.
        return shadowOf(shadowOf(nm).getNotification(2)).getContentTitle().toString();
    }

    /**
     * Returns the intent stored in the notification's PendingIntent, which is what a tap would
     * send.
     */
    private static Intent tapIntent(int id) {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(shadowOf(nm).getNotification(id).contentIntent).getSavedIntent();
    }
}
