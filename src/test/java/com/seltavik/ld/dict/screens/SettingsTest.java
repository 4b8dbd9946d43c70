/*
 * Covers the Settings screen and the drawer actions of Home. These are a daily reminder set from a
 * time picker and cancelled by the same row, a theme chosen in a sheet that sets the night mode of
 * later screens and survives a fresh start, the contact and follow links, and signing in from the
 * account row. After that sign-in, a guest's favourite must move into the account. Screens are
 * reached through Drawer, which builds a Home with the launch marked done. AppCompat's static list
 * of delegates is cleared before each test, and the default night mode is reset after each one.
 */
package com.seltavik.ld.dict.screens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.seltavik.ld.dict.Device;
import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.activity.ContactUsOptionsActivity;
import com.seltavik.ld.dict.activity.HomeActivity;
import com.seltavik.ld.dict.activity.SettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import app.data.WordOfTheDay;
import app.util.SyncState;
import app.util.WordStore;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    public static SettingsActivity openSettings(HomeActivity home) {
        // Taps the drawer's settings entry on the given Home and builds Settings from the intent
        // that the tap started.
        return Robolectric.buildActivity(SettingsActivity.class, Drawer.tap(home, R.id.settings_section)).setup().get();
    }

    @Test
    public void reminderIsScheduledForTheChosenTimeAndTurningItOffCancelsIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        SettingsActivity settings = openSettings(Drawer.home());
        // The first click on this row turns the daily reminder on. The same click below turns it
        // off again.
        settings.findViewById(R.id.daily_updates_item_sc).performClick();
        settings.findViewById(R.id.reminder_time).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 21:30 is chosen. The alarm must fall at that hour and minute in the local calendar,
        // within the next day, and repeat every INTERVAL_DAY, which is 86,400,000 ms.
        picker.updateTime(21, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        ShadowAlarmManager alarms = shadowOf(settings.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(21, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        long now = System.currentTimeMillis();
        // If 21:30 has already passed today, the trigger is tomorrow. At 22:00, for example, it
        // lies 23.5 hours ahead, still within one day of now.
        assertTrue(alarm.getTriggerAtMs() > now && alarm.getTriggerAtMs() <= now + AlarmManager.INTERVAL_DAY);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

        settings.findViewById(R.id.daily_updates_item_sc).performClick();
        // Once the reminder is off, no alarm is left scheduled.
        assertNull(alarms.getNextScheduledAlarm());
    }

    /** Picks a theme in the sheet that Home's drawer opens; tells whether the next Home is in night mode. */
    private static boolean chooseTheme(int buttonId) {
        // The night check below reads a second, freshly built Home, so it shows the mode set by
        // the choice and not the mode this Home was built in.
        HomeActivity home = Drawer.home();
        Drawer.tap(home, R.id.nav_theme);
        DialogFragment sheet = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("theme");
        // The sheet is a DialogFragment tagged "theme", and its radio buttons sit in its dialog.
        // Idling lets the choice take effect before the next Home is built.
        sheet.getDialog().findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Masking with UI_MODE_NIGHT_MASK and comparing to UI_MODE_NIGHT_YES makes true mean
        // night, while false covers both no and undefined.
        return (Drawer.home().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /** AppCompat keeps the screens that earlier tests left open and recreates them all when the night mode changes. */
    @Before
    public void forgetEarlierScreens() throws Exception {
        // Reflection reaches the private static field. The cast treats it as a Collection so that
        // clear() can empty it.
        Field screens = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        screens.setAccessible(true);
        ((Collection<?>) screens.get(null)).clear();
    }

    /** The night mode is static: back to following the system, which acts as the unset default. */
    @After
    public void resetNightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void themeChosenFromTheDrawerIsKeptAndSetsTheNightModeOfTheNextScreens() {
        // radio_button3 sets night mode. After a fresh start on a light system, the next Settings
        // still shows night-mode signs: its section background faded to alpha 0.1 and the
        // disclaimer_dark.html page. So the choice was kept rather than taken from the system.
        assertTrue(chooseTheme(R.id.radio_button3));
        // The app starts again on a light system.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // "+notnight" adds the not-night qualifier to the current ones. Calling the application's
        // onCreate again runs the app's start, which must read the kept theme.
        RuntimeEnvironment.setQualifiers("+notnight");
        RuntimeEnvironment.getApplication().onCreate();
        HomeActivity next = Drawer.home();
        SettingsActivity settings = openSettings(next);
        // Only the background fades; the rows stay outside it.
        assertEquals(0.1f, settings.findViewById(R.id.settings_section).getAlpha(), 0.001f);
        assertEquals(0, ((ViewGroup) settings.findViewById(R.id.settings_section)).getChildCount());
        settings.findViewById(R.id.disclaimer_item).performClick();
        assertEquals("disclaimer_dark.html", shadowOf(settings).getNextStartedActivity().getStringExtra("filename"));

        Drawer.tap(next, R.id.nav_theme);
        DialogFragment again = (DialogFragment) next.getSupportFragmentManager().findFragmentByTag("theme");
        // The reopened sheet must show the kept choice as checked.
        assertTrue(((RadioButton) again.getDialog().findViewById(R.id.radio_button3)).isChecked());

        // radio_button2 gives day mode. radio_button1's result is not checked; instead the default
        // night mode must be back to MODE_NIGHT_FOLLOW_SYSTEM.
        assertFalse(chooseTheme(R.id.radio_button2));
        chooseTheme(R.id.radio_button1);
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void contactUsOpensItsEmailAndFollowUsOpensAProfile() throws Exception {
        // A device has a chooser for the e-mail and a browser for the links.
        Device.addBrowserAndChooser();
        HomeActivity home = Drawer.home();
        Intent open = Drawer.tap(home, R.id.nav_contact_us);
        // Drawer.tap returns the intent that the contact entry started, which must name the
        // contact options screen.
        assertEquals(ContactUsOptionsActivity.class.getName(), open.getComponent().getClassName());
        ContactUsOptionsActivity contact = Robolectric.buildActivity(ContactUsOptionsActivity.class, open).setup().get();
        contact.findViewById(R.id.email_button).performClick();
        Intent chooser = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The e-mail intent is wrapped in the chooser's EXTRA_INTENT. It must be ACTION_SEND with
        // exactly one address in EXTRA_EMAIL.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertArrayEquals(new String[]{"support@examplepublisher.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));

        Drawer.tap(home, R.id.nav_follow_us);
        // The follow entry starts no screen but opens a sheet tagged "social_links" on Home. The
        // link's intent is therefore read from Home's started activities.
        DialogFragment sheet = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("social_links");
        sheet.getDialog().findViewById(R.id.facebook_layout).performClick();
        assertEquals("https://www.facebook.com/sampleapps/", shadowOf(home).getNextStartedActivity().getDataString());
    }

    /** Signs in through the account row's dialog, as a guest does. */
    private static void signIn(SettingsActivity settings, String email) {
        settings.findViewById(R.id.accountItem).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's view is a form with the e-mail field as child 0 and the password field as
        // child 1. The positive button submits it, and idling runs its posted result.
        ViewGroup form = (ViewGroup) shadowOf(dialog).getView();
        ((EditText) form.getChildAt(0)).setText(email);
        ((EditText) form.getChildAt(1)).setText("secret1");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean favouriteExists(String userId, int wordId) {
        // Reads
        // user_contribution/dict/user_collection/{userId}/favourite_collection/entity_master_{wordId};
        // word 12, for example, gives document "entity_master_12". getResult() is called without
        // waiting, so the task must be complete when get() returns.
        return FirebaseFirestore.getInstance().collection("user_contribution").document("dict").collection("user_collection")
                .document(userId).collection("favourite_collection").document("entity_master_" + wordId).get().getResult().exists();
    }

    @Test
    public void aGuestsFavouriteIsInTheirAccountAfterSigningIn() {
        // An account whose deletion was recorded but whose sign-in survived.
        FirebaseAuth.getInstance().signInWithEmailAndPassword("gone@example.com", "secret1");
        Map<String, Object> deleted = new HashMap<>();
        deleted.put("user_account_delete_status", 1);
        // The signed-in user's user_detail document gets user_account_delete_status 1 while the
        // sign-in itself stays.
        FirebaseFirestore.getInstance().collection("user_detail").document(SyncState.getUserId()).set(deleted);
        SettingsActivity settings = openSettings(Drawer.home());
        // It signs out from the account row's options, then signs in again.
        settings.findViewById(R.id.accountItem).performClick();
        // For a signed-in user the account row's dialog offers sign out, and this clicks it before
        // signing in again.
        ShadowDialog.getLatestDialog().findViewById(R.id.sign_out_id).performClick();
        signIn(settings, "gone@example.com");
        // Signing in again with the account marked deleted must leave the user anonymous, that is,
        // a guest.
        assertTrue(FirebaseAuth.getInstance().getCurrentUser().isAnonymous());

        // The guest's id is kept to check later that the favourite has left the guest's
        // collection.
        String guest = SyncState.getUserId();
        WordOfTheDay diode = (WordOfTheDay) WordStore.getInstance().searchEntities("diode", 0).get(0);
        // The first search hit for "diode" is saved as a favourite under the guest's id.
        SyncState.saveFavourite(diode, "EduBank");
        signIn(settings, "reader@example.com");
        String account = SyncState.getUserId();
        assertEquals("reader@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        // After the second sign-in, the favourite must exist under the account's id and no longer
        // under the guest's. The account's profile/login_info document must also exist.
        assertTrue(favouriteExists(account, diode.getId()));
        assertFalse(favouriteExists(guest, diode.getId()));
        assertTrue(FirebaseFirestore.getInstance().collection("user_detail").document(account)
                .collection("profile").document("login_info").get().getResult().exists());
    }
}
