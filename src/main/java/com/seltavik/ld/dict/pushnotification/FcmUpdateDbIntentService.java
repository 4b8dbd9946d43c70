/*
 * Applies a database change set delivered by a push message, then may notify the user and move the
 * topic subscription forward. onHandleWork copies the intent extras into fields and calls
 * applyDatabaseUpdates. That method parses the change string into three lists of UserProfile
 * records, applies row updates, row deletes and image file deletes, and sets success. The
 * notification from showNotification and the swap of the subscribed topic stored in the myPref
 * preferences both happen only when success is true. The fields are the state shared between these
 * methods, so message, imageName and notificationId must be set before showNotification reads
 * them.
 */
package com.seltavik.ld.dict.pushnotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.google.firebase.messaging.FirebaseMessaging;

import app.data.UserProfile;
import app.notify.NotificationChannelInit;
import app.notify.NotificationChannels;
import app.prefs.NetworkUtils;
import app.res.ColorIds;
import app.res.StringIds2;
import app.util.WordStore;
import app.util.SyncState;
import app.util.StockDatabase;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Queued by GcmIntentService with job id 1002 when a push message carries a non-empty dataquery.
 * Each work item runs on the JobIntentService background thread.
 */
public class FcmUpdateDbIntentService extends JobIntentService {

    /**
     * Folder holding the database, chosen on each run from externalDbPath, with internalDbPath
     * used when that is empty. It is the base of the dbimages folder that image deletes work in.
     */
    private String dbPath = "";
    /**
     * Reset at the start of applyDatabaseUpdates and set true when a non-empty list is processed.
     * An exception escaping a whole list loop sets it back to false, so the last non-empty list
     * decides the final value. A change string with no recognised action leaves it false, so
     * neither a notification nor a topic change follows.
     */
    private boolean success = false;
    /**
     * Set to 8 in onHandleWork. Every notification from this service therefore uses the same id
     * and replaces the one before it.
     */
    private int notificationId;
    /**
     * Filled from the work intent extras on each run: message is the notification text, updateData
     * the change string, imageName an optional picture URL and nextReadyTopic the topic to move
     * to.
     */
    private String updateData, message, imageName, nextReadyTopic;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    /**
     * Raw lists of UserProfile records, one list per action. They stay null until a non-empty
     * change string is parsed.
     */
    private ArrayList deleteEntries, insertEntries, imageEntries;

    /**
     * Builds and posts one notification from message and imageName. The caller invokes it only
     * after applyDatabaseUpdates reports success and notifications are enabled.
     */
    private void showNotification() {
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.setSummaryText(message);

        Bitmap iconBitmap = null;

        try {
            // imageName is treated as a URL, and null, empty or the literal text null all mean no
            // picture. The download runs on the work thread. An IOException only drops the picture
            // and still lets the text notification be posted.
            if (!(imageName == null || imageName.equalsIgnoreCase("") || imageName.equalsIgnoreCase("null"))) {
                // try-with-resources closes the download stream even when decoding fails.
                try (InputStream imageStream = (InputStream) new URL(imageName).getContent()) {
                    iconBitmap = BitmapFactory.decodeStream(imageStream);
                }
                bigPictureStyle.bigPicture(iconBitmap);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        final NotificationManager mNotificationManager = (NotificationManager)this.getApplicationContext().
                getSystemService(Context.NOTIFICATION_SERVICE);
        // A tap opens SplashActivity with the fromGcm extra. FLAG_ACTIVITY_CLEAR_TOP closes
        // activities above an existing SplashActivity instead of stacking a new one on top.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(getApplicationContext(), SplashActivity.class);
        intent.putExtra("fromGcm", true);

        PendingIntent contentIntent;

        // From API 31 every PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
        // there. FLAG_UPDATE_CURRENT replaces the extras of an earlier pending intent with request
        // code 0.
        if (Build.VERSION.SDK_INT >= 31) {
            contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder;
        // Notification channels exist only from API 26. Creating a channel whose id already exists
        // does not make a second channel.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelInit.init();
            NotificationChannel mChannel = NotificationChannels.createChannel("dict_app_notifications", getResources().getString(StringIds2.appName) +
                    " App Notifications", NotificationManager.IMPORTANCE_DEFAULT);

            mChannel.setDescription("General app Notifications");
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.BLUE);
            mChannel.enableVibration(true);

            mNotificationManager.createNotificationChannel(mChannel);
        }
        // This channel id must match the one created above; older releases ignore it.
        mBuilder = new NotificationCompat.Builder(getApplicationContext(), "dict_app_notifications");

        // Same image test as above. Without a usable imageName the big-text style is used.
        // Otherwise the chain sets big-text first and then setStyle(bigPictureStyle), and because
        // a builder holds one style the picture style is the one kept.
        if (imageName == null || imageName.equalsIgnoreCase("") || imageName.equalsIgnoreCase("null")) {
            Notification notification = mBuilder.
                    setSmallIcon(SyncState.getAppConstant()).
                    setTicker(getString(StringIds2.appName)).
                    setWhen(0).
                    setAutoCancel(true).
                    setContentTitle(getString(StringIds2.appName)).
                    setStyle(new NotificationCompat.BigTextStyle().bigText(message)).
                    setColor(getApplicationContext().getResources().getColor(ColorIds.notificationColor)).
                    setContentIntent(contentIntent).
                    setSound(soundUri).
                    setContentText(message).build();
            // Assigning the field overwrites the builder's flags, so auto-cancel is the only flag
            // set and the notification closes when tapped.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            mNotificationManager.notify(notificationId, notification);
        } else {
            Notification notification = mBuilder.
                    setSmallIcon(SyncState.getAppConstant()).
                    setTicker(getString(StringIds2.appName)).
                    setWhen(0).
                    setAutoCancel(true).
                    setContentTitle(getString(StringIds2.appName)).
                    setStyle(new NotificationCompat.BigTextStyle().bigText(message)).
                    setColor(getApplicationContext().getResources().getColor(ColorIds.notificationColor)).
                    setContentIntent(contentIntent).
                    setSound(soundUri).
                    setContentText(message).
                    setStyle(bigPictureStyle).build();
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            mNotificationManager.notify(notificationId, notification);
        }
    }

    /**
     * Tells whether file lies under folder after both paths are resolved to canonical form. An
     * image name such as ../x therefore cannot reach a file outside dbimages. The added separator
     * stops a sibling such as dbimages2/a from matching dbimages. Resolving the paths can throw
     * IOException.
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String base = folder.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * Parses updateData, applies it and leaves the outcome in success. Records are separated by
     * ^^, fields within a record by #@#, and each field is key#$#value. Example:
     * entity_id#$#12#@#table_name#$#words#@#action#$#delete is one record that deletes row 12 of
     * table words. UserProfile only serves as a holder: token takes entity_id, name takes
     * table_name, email takes column_name and phone takes value.
     */
    private void applyDatabaseUpdates(Context context) {
        // Clears any results that an earlier call left in the fields.
        success = false; insertEntries = deleteEntries = imageEntries = null;
        // An empty externalDbPath preference means the internal path is used.
        if (prefs.getString("externalDbPath", "").equalsIgnoreCase("")) {
            dbPath = prefs.getString("internalDbPath", "");
        } else {
            dbPath = prefs.getString("externalDbPath", "");
        }
        // A null or empty updateData leaves all three lists null, so nothing is applied and
        // success stays false.
        if (!(updateData == null || updateData.equalsIgnoreCase(""))) {
            insertEntries = new ArrayList();
            deleteEntries = new ArrayList();
            imageEntries = new ArrayList();
            System.out.println("string data: " + updateData);
            // split takes a regular expression, so the carets are escaped. split also drops
            // trailing empty records.
            String[] tableData = updateData.split("\\^\\^");
            for (int i = 0; i < tableData.length; i++) {
                String[] info = tableData[i].split("#@#");
                // Each record gets a fresh holder. If a key appears twice in a record, the later
                // value overwrites the earlier one.
                UserProfile userProfile = new UserProfile();
                boolean isInsertUpdate = false;
                boolean isDelete = false;
                boolean isImageChanged = false;
                for (int j = 0; j < info.length; j++) {
                    // A field without "#$#" is skipped; an empty value after it is kept as "".
                    String[] pair = info[j].split("#\\$#", -1);
                    if (pair.length < 2) {
                        continue;
                    }
                    String key = pair[0];
                    String value = pair[1];
                    // Keys are matched without regard to case. Unknown keys are ignored.
                    if ("entity_id".equalsIgnoreCase(key)) {
                        userProfile.setToken(value);
                    } else if ("table_name".equalsIgnoreCase(key)) {
                        userProfile.setName(value);
                    } else if ("column_name".equalsIgnoreCase(key)) {
                        userProfile.setEmail(value);
                    } else if ("value".equalsIgnoreCase(key)) {
                        userProfile.setPhone(value);
                    } else if ("action".equalsIgnoreCase(key)) {
                        if ("update".equalsIgnoreCase(value)) {
                            isInsertUpdate = true;
                        } else if ("delete".equalsIgnoreCase(value)) {
                            isDelete = true;
                        } else if ("imagechange".equalsIgnoreCase(value)) {
                            isImageChanged = true;
                        }
                    }
                }
                // When a record carries more than one action field, update wins over delete and
                // delete wins over imagechange. A record with no recognised action goes into no
                // list and is dropped.
                if (isInsertUpdate) {
                    insertEntries.add(userProfile);
                } else if (isDelete) {
                    deleteEntries.add(userProfile);
                } else if (isImageChanged) {
                    imageEntries.add(userProfile);
                }
            }
        }
        // Updates need all four fields, and a record missing any of them is skipped without
        // notice. All four values are trimmed before WordStore.updateRow, so spaces at the ends of
        // a value are lost. A failure on one row is printed and the loop moves on to the next row.
        if (!(insertEntries == null || insertEntries.size() <= 0)) {
            try {
                // success is set before the loop, so a list whose rows all fail inside the per-row
                // try still counts as success.
                success = true;
                for (int i = 0; i < insertEntries.size(); i++) {
                    String tableName = ((UserProfile) insertEntries.get(i)).getName();
                    String entityId = ((UserProfile) insertEntries.get(i)).getToken();
                    String columnName = ((UserProfile) insertEntries.get(i)).getEmail();
                    String value = ((UserProfile) insertEntries.get(i)).getPhone();
                    if (!(tableName == null || entityId == null || columnName == null || value == null)) {
                        try {
                            WordStore.getInstance().updateRow(tableName.trim(), entityId.trim(), columnName.trim(), value.trim());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                success = false;
            }
        }
        // Deletes need only the table name and the entity id; column_name and value are ignored.
        if (!(this.deleteEntries == null || this.deleteEntries.size() <= 0)) {
            try {
                success = true;
                for (int i = 0; i < deleteEntries.size(); i++) {
                    // Each row is removed from WordStore, and an entity_master row also from
                    // StockDatabase's word lists. A failure in one does not prevent the other.
                    String tableName = ((UserProfile) deleteEntries.get(i)).getName();
                    String entityId = ((UserProfile) deleteEntries.get(i)).getToken();
                    if (!(tableName == null || entityId == null)) {
                        try {
                            WordStore.getInstance().deleteRow(tableName.trim(), entityId.trim());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (!(tableName == null || entityId == null) && "entity_master".equalsIgnoreCase(tableName.trim())) {
                        try {
                            // entityId must parse as an integer here. A NumberFormatException skips
                            // only this StockDatabase delete; the WordStore delete above
                            // has already run.
                            StockDatabase.getInstance().deleteWordRows(Integer.parseInt(entityId.trim()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                success = false;
            }
        }
        // An image change deletes the stored image file of a record. The file name comes from the
        // record's value field or, when that field is absent, from WordStore.getImageValue for the
        // row.
        if (!(this.imageEntries == null || this.imageEntries.size() <= 0)) {
            try {
                success = true;
                for (int i = 0; i < imageEntries.size(); i++) {
                    String tableName = ((UserProfile) imageEntries.get(i)).getName();
                    String entityId = ((UserProfile) imageEntries.get(i)).getToken();
                    String imageNameForDelete = ((UserProfile) this.imageEntries.get(i)).getPhone();
                    // Only when the change record gave no value is the current image name looked
                    // up from the row. A failed lookup leaves it null, and then no file is
                    // touched.
                    if (imageNameForDelete == null) {
                        imageNameForDelete = null;
                        if (!(tableName == null || entityId == null)) {
                            try {
                                imageNameForDelete = WordStore.getInstance().getImageValue(tableName.trim(), entityId.trim());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (imageNameForDelete != null) {
                        // The path is built under dbPath/dbimages. The file is deleted only if it
                        // still resolves inside that folder and exists, and the result of delete
                        // is not checked.
                        File fileForDelete = new File(this.dbPath + "/dbimages/" + imageNameForDelete);
                        try {
                            if (isInsideFolder(new File(this.dbPath + "/dbimages/"), fileForDelete)
                                    && fileForDelete.exists()) {
                                fileForDelete.delete();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                success = false;
            }
        }
    }

    /**
     * Handles one queued work item on the background thread. The order matters: the fields are
     * filled from the extras before applyDatabaseUpdates and showNotification read them. A null
     * intent does nothing.
     */
    @Override
    protected void onHandleWork(Intent workIntent) {
        if (workIntent != null) {
            // The same myPref file that RegistrationIntentService writes, where subscribed_topic
            // holds the current topic.
            prefs = getSharedPreferences("myPref", Context.MODE_PRIVATE);
            prefsEditor = prefs.edit();
            try {
                // Yields 8, the id GcmIntentService also uses, so a notification from either
                // service replaces one from the other.
                notificationId = Integer.parseInt("8");
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // These extra keys match the ones GcmIntentService puts when it enqueues this work.
            message = workIntent.getStringExtra("intent_fcm_message_str");
            updateData = workIntent.getStringExtra("intent_fcm_update_data_body_str");
            imageName = workIntent.getStringExtra("imageName");
            nextReadyTopic = workIntent.getStringExtra("intent_fcm_next_ready_topic");
            applyDatabaseUpdates(this);
            // A notification is shown only when the update succeeded, the message is not blank and
            // the user keeps notifications on in Settings.
            if (success && !(message == null || message.trim().equalsIgnoreCase("")) && NetworkUtils.isNotificationEnabled(this)) {
                showNotification();
            }
            // The topic moves only after a successful update, and only when a next topic was sent.
            if(success) {
                try {
                    if (!(nextReadyTopic == null || nextReadyTopic.equalsIgnoreCase(""))) {
                        // Example: a stored 1.0 and a nextReadyTopic of 2.0 unsubscribe 8.1.0 and
                        // and..8.1.0, subscribe 8.2.0 and and..8.2.0, and store 2.0 so the next
                        // move starts from it.
                        String previousSubscribedTopic = "8." + prefs.getString("subscribed_topic", "1.0");

                        // The Firebase subscription calls return tasks that are not awaited. The
                        // new topic is therefore stored even if a subscription later fails.
                        FirebaseMessaging.getInstance().unsubscribeFromTopic(previousSubscribedTopic);
                        FirebaseMessaging.getInstance().unsubscribeFromTopic("and.." + previousSubscribedTopic);

                        FirebaseMessaging.getInstance().subscribeToTopic("8." + nextReadyTopic);
                        FirebaseMessaging.getInstance().subscribeToTopic("and.." + "8." + nextReadyTopic);
                        prefsEditor.putString("subscribed_topic", nextReadyTopic).apply();
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
