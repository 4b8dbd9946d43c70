/*
 * Receives Firebase push messages and turns each one into either a notification or a queued
 * database update. onMessageReceived first checks for a newentity key and, if present, posts a
 * notification that opens SplashActivity with that entity id. Otherwise it parses the gcmdata JSON
 * into the instance fields. With no dataquery it posts a message notification; with one it hands
 * message, change string, next topic and image to FcmUpdateDbIntentService. The fields are shared
 * between onMessageReceived and showMessageNotification, so parsing must finish before the
 * notification is built.
 */
package com.seltavik.ld.dict.pushnotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.notify.NotificationChannelInit;
import app.notify.NotificationChannels;
import app.prefs.NetworkUtils;
import app.res.ColorIds;
import app.res.StringIds2;
import app.util.SyncState;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class GcmIntentService extends FirebaseMessagingService {

    /**
     * Posts a notification that opens SplashActivity with the given entityId, unless the user
     * turned notifications off in Settings.
     */
    private void showNewEntityNotification(String message, String entityId) {
        if (!NetworkUtils.isNotificationEnabled(this)) {
            return;
        }

        // The entityId extra carries the value of the newentity key.
        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtra("fromGcm", true);
        intent.putExtra("entityId", entityId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent mPendingIntent;

        // Below API 31, FLAG_ONE_SHOT lets the pending intent fire only once. From API 31 it is
        // marked immutable instead.
        if (Build.VERSION.SDK_INT >= 31) {
            mPendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            mPendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        }


        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Stored in the shared field, which showMessageNotification also overwrites.
        notificationManager = (NotificationManager) this.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder mBuilder;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelInit.init();
            NotificationChannel mChannel = NotificationChannels.createChannel("dict_app_notifications", getResources().getString(StringIds2.appName) +
                    " App Notifications", NotificationManager.IMPORTANCE_DEFAULT);

            mChannel.setDescription("General app Notifications");
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.BLUE);
            mChannel.enableVibration(true);

            notificationManager.createNotificationChannel(mChannel);
        }

        mBuilder = new NotificationCompat.Builder(this.getApplicationContext(), "dict_app_notifications");

        Notification notification = mBuilder.
                setSmallIcon(SyncState.getAppConstant()).
                setTicker(getString(StringIds2.appName)).
                setWhen(0).
                setAutoCancel(true).
                setContentTitle(getString(StringIds2.appName)).
                setStyle(new NotificationCompat.BigTextStyle().bigText(message)).
                setColor(this.getApplicationContext().getResources().getColor(ColorIds.notificationColor)).
                setContentIntent(mPendingIntent).
                setSound(soundUri).
                setContentText(message).build();
        notification.flags = Notification.FLAG_AUTO_CANCEL;

        // A new-entity message never sets notificationId. The id is whatever the last gcmdata
        // message set, or 0 if this instance has not parsed one.
        notificationManager.notify(notificationId, notification);
    }

    private NotificationManager notificationManager;
    /**
     * Set to 8 when a gcmdata message is parsed, the same id FcmUpdateDbIntentService uses.
     */
    private int notificationId;
    /**
     * Filled by onMessageReceived from the gcmdata JSON. packageName picks the tap target, entity
     * becomes the entityId extra, a non-empty dataQuery routes the message to the database update
     * service, and topicReady is forwarded as the next topic.
     */
    private String message, image, packageName = "", entity, table = "", dataQuery = "", topicReady = "";

    /**
     * Posts a notification with an optional downloaded picture, unless the user turned
     * notifications off in Settings. The tap target depends on packageName.
     */
    private void showMessageNotification() {
        if (!NetworkUtils.isNotificationEnabled(this)) {
            return;
        }
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.setSummaryText(message);
        Bitmap iconBitmap = null;
        try {
            // image is treated as a URL, and null, empty or the text null mean no picture. An
            // IOException only drops the picture.
            if (!(image == null || image.equalsIgnoreCase("") || image.equalsIgnoreCase("null"))) {
                try (InputStream imageStream = (InputStream) new URL(image).getContent()) {
                    iconBitmap = BitmapFactory.decodeStream(imageStream);
                }
                bigPictureStyle.bigPicture(iconBitmap);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.notificationManager = (NotificationManager) this.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent();

        // An empty packageName opens SplashActivity with the entity id. Otherwise, if the device
        // has a launch intent for that package, that app opens with the entity id. If it has none,
        // a VIEW intent opens the store details page for the package. Any exception during the
        // lookup falls back to SplashActivity.
        if (packageName == null || packageName.equalsIgnoreCase("")) {
            intent.setClass(this.getApplicationContext(), SplashActivity.class);
            intent.putExtra("entityId", this.entity);
        } else {
            PackageManager pm = getApplicationContext().getPackageManager();
            try {
                if (pm.getLaunchIntentForPackage(packageName) != null) {
                    intent = pm.getLaunchIntentForPackage(packageName);
                    intent.putExtra("entityId", this.entity);
                } else {
                    intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
                }
            } catch (Exception e) {
                intent.setClass(this.getApplicationContext(), SplashActivity.class);
                intent.putExtra("entityId", this.entity);
            }
        }

        // fromGcm is added in every branch, including the store page intent.
        intent.putExtra("fromGcm", true);

        PendingIntent contentIntent;
        if (Build.VERSION.SDK_INT >= 31) {
            contentIntent = PendingIntent.getActivity(this.getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            contentIntent = PendingIntent.getActivity(this.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder mBuilder;

        // Channels exist only from API 26, and creating an existing channel id again does not make
        // a duplicate.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelInit.init();
            NotificationChannel mChannel = NotificationChannels.createChannel("dict_app_notifications", getResources().getString(StringIds2.appName) +
                    " App Notifications", NotificationManager.IMPORTANCE_DEFAULT);

            mChannel.setDescription("General app Notifications");
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.BLUE);
            mChannel.enableVibration(true);

            notificationManager.createNotificationChannel(mChannel);
        }
        mBuilder = new NotificationCompat.Builder(this.getApplicationContext(), "dict_app_notifications");

        // Without a usable image the big-text style is used. Otherwise the later
        // setStyle(bigPictureStyle) replaces big-text, because a builder keeps one style.
        if (image == null || image.equalsIgnoreCase("") || image.equalsIgnoreCase("null")) {
            Notification notification = mBuilder.
                    setSmallIcon(SyncState.getAppConstant()).
                    setTicker(getString(StringIds2.appName)).
                    setWhen(0).
                    setAutoCancel(true).
                    setContentTitle(getString(StringIds2.appName)).
                    setStyle(new NotificationCompat.BigTextStyle().bigText(message)).
                    setColor(this.getApplicationContext().getResources().getColor(ColorIds.notificationColor)).
                    setContentIntent(contentIntent).
                    setSound(soundUri).
                    setContentText(message).build();
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(notificationId, notification);
        } else {
            Notification notification = mBuilder.
                    setSmallIcon(SyncState.getAppConstant()).
                    setTicker(getString(StringIds2.appName)).
                    setWhen(0).
                    setAutoCancel(true).
                    setContentTitle(getString(StringIds2.appName)).
                    setStyle(new NotificationCompat.BigTextStyle().bigText(message)).
                    setColor(this.getApplicationContext().getResources().getColor(ColorIds.notificationColor)).
                    setContentIntent(contentIntent).
                    setSound(soundUri).
                    setContentText(message).
                    setStyle(bigPictureStyle).build();
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(notificationId, notification);
        }
    }

    /**
     * Called for each incoming message. The From field and any data or notification body are
     * logged before routing.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("MyFirebaseMsgService", "From: " + remoteMessage.getFrom());
        if (remoteMessage.getData().size() > 0) {
            Log.d("MyFirebaseMsgService", "Message data payload: " + remoteMessage.getData());
        }
        if (remoteMessage.getNotification() != null) {
            Log.d("MyFirebaseMsgService", "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
        // newentity takes precedence over gcmdata. Its value is the entity id, and the
        // notification body, or null when the message has none, becomes the text.
        if (remoteMessage.getData().containsKey("newentity")) {
            String msgContent = remoteMessage.getData().get("newentity");
            showNewEntityNotification(remoteMessage.getNotification() == null ? null : remoteMessage.getNotification().getBody(), msgContent);
        } else {
            // A missing or malformed gcmdata leaves notificationData null, and the message is then
            // dropped with no notification.
            String gcmData = remoteMessage.getData().get("gcmdata");
            JSONObject notificationData = null;
            try {
                notificationData = gcmData == null ? null : new JSONObject(gcmData);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (notificationData != null) {
                // The fields are reset before parsing. Each key is read in its own
                // try, so a missing key leaves only that field blank.
                this.message = "";
                this.image = "";
                this.packageName = ""; this.entity = null; this.dataQuery = ""; this.topicReady = "";

                notificationId = Integer.parseInt("8");
                try {
                    this.message = notificationData.getString("message");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // getString turns a JSON null into the text null, which is why
                    // showMessageNotification treats the string null as no image.
                    image = notificationData.getString("image");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    packageName = notificationData.getString("package");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    entity = notificationData.getString("entity");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // table is not reset above. A message whose table is blank or missing keeps
                    // the previous message's value.
                    if (!(notificationData.getString("table") == null || notificationData.getString("table").trim().equalsIgnoreCase(""))) {
                        table = notificationData.getString("table");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    dataQuery = notificationData.getString("dataquery");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    topicReady = notificationData.getString("topic_ready");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Without a dataquery, only a non-blank message produces a notification. With one,
                // whether to notify is decided by FcmUpdateDbIntentService after the update.
                if (dataQuery == null || dataQuery.trim().equalsIgnoreCase("")) {
                    if (!(message == null || message.trim().equalsIgnoreCase(""))) {
                        try {
                            showMessageNotification();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        Intent dbUpdateIntent = new Intent();
                        dbUpdateIntent.putExtra("intent_fcm_message_str", message);
                        dbUpdateIntent.putExtra("intent_fcm_update_data_body_str", dataQuery);
                        dbUpdateIntent.putExtra("intent_fcm_next_ready_topic", topicReady);
                        dbUpdateIntent.putExtra("imageName", image);
                        // JobIntentService needs the same job id for every enqueue of one service
                        // class; RegistrationIntentService uses 1001.
                        JobIntentService.enqueueWork(getApplicationContext(), FcmUpdateDbIntentService.class, 1002, dbUpdateIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }
}
