/*
 * Checks the notification setting and the push registration at start. The first test turns
 * notifications off through Settings and then feeds the push service two incoming messages and one
 * update work item. The pushed rename must still reach the database, but no notification may be
 * posted. The second test starts the splash screen repeatedly. It checks that job 1001 queues
 * RegistrationIntentService when no token is stored, not when a token is stored for the current
 * appVersion, and again once the stored appVersion differs.
 */
package com.seltavik.ld.dict.pushnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.activity.SettingsActivity;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.screens.Drawer;
import com.seltavik.ld.dict.screens.SettingsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.util.DataLayerTest;
import app.util.WordStore;

@RunWith(RobolectricTestRunner.class)
public class PushSettingsTest {

    @Test
    @Config(application = DataLayerTest.FreshApp.class)
    public void withNotificationsOffInSettingsAPushPostsNothingButTheUpdateRuns() {
        SettingsActivity settings = SettingsTest.openSettings(Drawer.home());
        // One tap on this switch from its starting state turns notifications off.
        settings.findViewById(R.id.notification_item_sc).performClick();

        GcmIntentService service = Robolectric.setupService(GcmIntentService.class);
        Bundle newEntity = new Bundle();
        // A data-only push that carries just an entity id.
        newEntity.putString("newentity", "42");
        service.onMessageReceived(new RemoteMessage(newEntity));
        Bundle message = new Bundle();
        // A JSON push with a message, so it would normally post a notification.
        message.putString("gcmdata", "{\"message\":\"New terms added\",\"entity\":\"77\",\"dataquery\":\"\"}");
        service.onMessageReceived(new RemoteMessage(message));

        // A null next topic leaves the topic step out; only the rename is applied.
        int id = PushTest.pushTorqueRenamed(null);
        assertEquals("Moment", WordStore.getInstance().getEntityName(id));

        NotificationManager notifications = settings.getSystemService(NotificationManager.class);
        // None of the three pushes may have posted anything.
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    @Config(application = ImagePackTest.App.class)
    public void startRegistersForPushWhenTheTokenIsMissingOrFromAnotherVersion() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).checkActivities(true);
        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        // Only onCreate runs; that alone must queue the registration job when no token is stored.
        Robolectric.buildActivity(SplashActivity.class).create();
        assertEquals(RegistrationIntentService.class.getName(), jobs.getPendingJob(1001).getService().getClassName());

        // Running the registration work stores a token under REG_ID.
        Robolectric.buildService(RegistrationIntentService.class).create().get().onHandleWork(new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        SharedPreferences prefs = app.getSharedPreferences("myPref", 0);
        assertFalse(prefs.getString("REG_ID", "").isEmpty());
        // Clears the queue so the next check sees only what the following start schedules.
        jobs.cancelAll();
        Robolectric.buildActivity(SplashActivity.class).create();
        // With a token stored for the current version, starting the app schedules nothing.
        assertNull(jobs.getPendingJob(1001));

        // Lowers the stored appVersion by one so it no longer matches the running version; apply()
        // updates the in-memory preferences at once, so the next start reads the new value.
        prefs.edit().putInt("appVersion", prefs.getInt("appVersion", 0) - 1).apply();
        Robolectric.buildActivity(SplashActivity.class).create();
        assertEquals(RegistrationIntentService.class.getName(), jobs.getPendingJob(1001).getService().getClassName());
    }
}
