/*
 * Fetches the Firebase registration token in a background job, stores it with the app version in
 * the myPref preferences and subscribes to the stored topic pair. registerIfNeeded decides whether
 * to enqueue the work. onHandleWork waits for the token and passes the task to onTokenComplete,
 * which calls storeRegId, which calls subscribeToTopics. A failed step clears REG_ID and sets
 * appVersion to Integer.MIN_VALUE, so the next registerIfNeeded call enqueues registration again.
 */
package com.seltavik.ld.dict.pushnotification;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.JobIntentService;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;

public class RegistrationIntentService extends JobIntentService {

    private int appVersion;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;

    /**
     * Returns the fixed text success. The time zone display name is computed and discarded.
     * subscribeToTopics treats any other result as a failed registration.
     */
    public String sendTokenToServer(String token) throws JSONException {
        Calendar calendar = Calendar.getInstance();
        TimeZone tz = calendar.getTimeZone();
        tz.getDisplayName(false, 0);
        return "success";
    }

    /**
     * The versionCode of this package, compared with the stored appVersion. A
     * NameNotFoundException is rethrown unchecked and ends the caller.
     */
    private static int getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * Runs after getToken completes, before onHandleWork returns.
     */
    private void onTokenComplete(Task<String> task) {
        if (!task.isSuccessful()) {
            Log.w("RegIntentService", "Fetching FCM registration token failed", task.getException());
            return;
        }

        try {
            String token = task.getResult();

            Log.d("RegIntentService", "fcm token: " + token);

            if (token != null) {

                // A token that differs from the stored one is flagged as new and resets
                // subscribed_topic to 1.0, so the pair subscribed next is 8.1.0 and and..8.1.0.
                if (!token.equals(prefs.getString("REG_ID", ""))) {
                    prefsEditor.putBoolean("fcm_token_generated_new", true)
                            .putString("subscribed_topic", "1.0")
                            .apply();
                }

                storeRegId(token);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void storeRegId(String regId) {
        Log.i("RegIntentService", "Saving regId on app version " + appVersion);
        // The token and version are stored before subscribing, so a later failure path has to
        // clear them again.
        prefsEditor.putString("REG_ID", regId)
                .putInt("appVersion", appVersion)
                .apply();
        try {
            subscribeToTopics(regId);
        } catch (IOException e) {
            prefsEditor.putString("REG_ID", "")
                    .putInt("appVersion", Integer.MIN_VALUE)
                    .apply();
            e.printStackTrace();
        }
    }

    private void subscribeToTopics(String token) throws IOException {
        try {
            String userName = sendTokenToServer(token).trim();
            if (userName == null) {
                prefsEditor.putString("REG_ID", "");
                prefsEditor.putInt("appVersion", Integer.MIN_VALUE);
                prefsEditor.apply();
            } else {
                // Any result other than success clears the stored registration, so registration is
                // retried.
                if (!userName.equalsIgnoreCase("success")) {
                    prefsEditor.putString("REG_ID", "")
                            .putInt("appVersion", Integer.MIN_VALUE)
                            .apply();
                    return;
                }
                //Subscribe to topic channels
                try {
                    // Example: a stored "1.0" gives "8.1.0" and "and..8.1.0".
                    String previousSubscribedTopic = "8." + prefs.getString("subscribed_topic", "1.0");

                    // The subscription tasks are not awaited, so a failed subscription does not
                    // clear the stored token.
                    FirebaseMessaging.getInstance().subscribeToTopic(previousSubscribedTopic);
                    FirebaseMessaging.getInstance().subscribeToTopic("and.." + previousSubscribedTopic);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            prefsEditor.putString("REG_ID", "");
            prefsEditor.putInt("appVersion", Integer.MIN_VALUE);
            prefsEditor.apply();
            e.printStackTrace();
        }
    }

    /**
     * The check at start: registers when no token is stored, or when it was stored by another
     * version of the app (or cleared after a failed registration).
     */
    public static void registerIfNeeded(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
        // Example: after a failure appVersion holds Integer.MIN_VALUE, which never equals a real
        // versionCode, so the work is enqueued again.
        if (prefs.getString("REG_ID", "").isEmpty() || prefs.getInt("appVersion", Integer.MIN_VALUE) != getAppVersion(context)) {
            enqueueWork(context, RegistrationIntentService.class, 1001, new Intent(context, RegistrationIntentService.class));
        }
    }

    @Override
    protected void onHandleWork(Intent intent) {
        prefs = getSharedPreferences("myPref", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        appVersion = getAppVersion(this);

        // getToken is asynchronous. Tasks.await blocks this background thread until the task
        // finishes, so onTokenComplete normally sees a finished task. Tasks.await must not be
        // called on the main thread.
        Task<String> task = FirebaseMessaging.getInstance().getToken();
        try {
            if (!task.isComplete()) {
                Tasks.await(task);
            }
        } catch (ExecutionException e) {
            // The failure is reported by onTokenComplete.
        } catch (InterruptedException e) {
            // Restores the interrupt flag. onTokenComplete then gets an unfinished task, which
            // reports itself as not successful, so it only logs a warning.
            Thread.currentThread().interrupt();
        }
        onTokenComplete(task);
    }
}
