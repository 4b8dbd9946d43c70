/*
 * Builds the settings screen and wires each row to its handler: question count, notifications,
 * daily word updates with a reminder time, theme overlay, ad consent, premium, legal pages and
 * account options. onCreate sends the user back to the splash screen when
 * SplashActivity.launchState is 0. Otherwise it reads the "myPref" shared preferences, sets the
 * first widget states from them and from NetworkUtils, and only then registers listeners. onResume
 * refreshes the account and premium rows and, after a trip to the system app settings, checks the
 * notification permission again. Turning daily updates on goes through the POST_NOTIFICATIONS
 * permission on Android 13 and later, and account deletion hands off to UserDeletionCallback.
 */
package com.seltavik.ld.dict.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.ui.activities.PremiumActivity;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.auth.FirebaseAuth;

import app.prefs.NetworkUtils;

import app.binding.SettingsBinding;

import app.analytics.Analytics;
import app.analytics.FirebaseHelper;
import app.analytics.WordOfDayScheduler;

import java.util.Calendar;

import com.seltavik.ld.dict.R;

import app.util.SyncState;

public class SettingsActivity extends ActionBarImplementation {



    private TextView  disclaimerText, termsText, privacyText, notificationLabel, dailyUpdatesLabel,
            preferenceText,  reminderTimeText;
    private RadioGroup questionCountGroup;
    private RelativeLayout premiumRow, preferenceRow, deleteAccountRow;

    private Button notificationButton;
    /**
     * Package-private because UserDeletionCallback writes the deleted-account flag through it; it
     * is created in onCreate from preferences, so it is null before that.
     */
    SharedPreferences.Editor editor;
    private String fromPage;
    /**
     * Static, so the last marker set in onReminderTimeSet outlives this instance; the text shown
     * is read back from NetworkUtils.
     */
    private static String amPmMarker;
    private ImageView  reminderTimeIcon, accountIcon;
    private SwitchCompat notificationSwitch, dailyUpdatesSwitch;
    private LinearLayout hiddenSection, accountRow;
    private LayoutInflater  layoutInflater;
    private View accountDivider;
    private TextView accountLabel;
    private SharedPreferences preferences;
    private SettingsBinding binding;
    /**
     * Set only by onOpenSettingsClicked and cleared by onResume, so the permission is checked
     * again exactly once after the user returns from system settings.
     */
    private boolean returnedFromSettings = false;
    /**
     * Registered in a field initializer so it exists before the activity starts, which
     * registerForActivityResult requires; each answer to the system prompt goes to
     * onNotificationPermissionResult.
     */
    private ActivityResultLauncher<String> notificationPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::onNotificationPermissionResult);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SyncState.installCrashHandler();

        // app data is not loaded yet, start over
        if (SplashActivity.launchState == 0) {
            // finish and return keep the rest of onCreate from touching views that were never
            // inflated.
            SyncState.navigateToSplash(this);
            finish();
            return;
        }
        // A failure to log the screen view is printed and ignored, so it cannot stop the screen
        // from being built.
        try {
            Analytics.getInstance(this).logScreen("Settings Page");
        } catch (Exception ex) {
        ex.printStackTrace();
        }
        // The binding is kept because applyThemeOverlay reads its settingsSection view.
        binding = DataBindingUtil.setContentView(SettingsActivity.this, R.layout.activity_setting);
        Intent currentActivityIntent = getIntent();
        fromPage = currentActivityIntent.getStringExtra("fromPage");
        // An absent extra is stored as an empty string rather than null.
        if(fromPage == null){
            fromPage = "";
        }
        // Every flag and setting this screen reads or writes directly lives in this file, and
        // editor writes go back to it.
        preferences = getSharedPreferences("myPref", MODE_PRIVATE);
        editor = preferences.edit();
        // Clears the flag inherited from ActionBarImplementation for this screen.
        isHomeScreen = Boolean.FALSE;
        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        disclaimerText = findViewById(R.id.disclaimer_item);
         termsText = findViewById(R.id.terms_item);
         privacyText = findViewById(R.id.privacy_item);
         dailyUpdatesLabel = findViewById(R.id.dailyUpdatesLable);
         premiumRow = findViewById(R.id.premiumItem);
         notificationLabel = findViewById(R.id.notificationLabel);
         hiddenSection = findViewById(R.id.td_section);
        reminderTimeText = findViewById(R.id.reminder_time);
        reminderTimeIcon = findViewById(R.id.reminder_time_clock);
        preferenceRow = findViewById(R.id.PreferenceItem);
        preferenceText = findViewById(R.id.pref_item_tv);
        notificationButton = findViewById(R.id.notification_item);
        notificationSwitch = findViewById(R.id.notification_item_sc);
        dailyUpdatesSwitch = findViewById(R.id.daily_updates_item_sc);
        questionCountGroup = findViewById(R.id.radioGroup1);
        accountRow = findViewById(R.id.accountItem);
        accountIcon = findViewById(R.id.account_item_icon);
        accountLabel = findViewById(R.id.account_item_label);
        accountDivider = findViewById(R.id.account_divider);
        deleteAccountRow = findViewById(R.id.deleteAccountItem);


        // Must run after setContentView, since it uses the binding.
        applyThemeOverlay(preferences);



        // Stored codes 13, 14 and 15 map to the labels below; the default 16 and any other value
        // keep "All". For example, a stored 14 shows "Change Preference (Vegetarian)".
        int userPref = preferences.getInt("user_pref_food", 16);
        String typeDisplay = "All";
        switch (userPref) {
            case 13:
                typeDisplay = "Vegan";
                break;
            case 14:
                typeDisplay = "Vegetarian";
                break;
            case 15:
                typeDisplay = "Non-Vegetarian";
                break;
        }
        preferenceText.setText("Change Preference" + " (" + typeDisplay + ")");
        // The preference row is shown only when the installed package name equals the one written
        // here.
        if (getPackageName().equalsIgnoreCase("com.ma.ld.dict.ingredients")) {
            preferenceRow.setVisibility(View.VISIBLE);
        } else {
            preferenceRow.setVisibility(View.GONE);
        }

        // The consent settings row is always hidden; consent is requested in the background by
        // requestConsentInfo instead.
        TextView gdprSettingItem = findViewById(R.id.gdprSettingItem);
        gdprSettingItem.setVisibility(View.GONE);
        requestConsentInfo();
        // Only 5, 10, 15, 20 and 25 select a button, and any other stored value leaves none
        // checked. The group listener is attached later, so this first check writes nothing back.
        int savedQuesValue = preferences.getInt("ques", 5);
        switch (savedQuesValue) {
            case 5:
                questionCountGroup.check(R.id.radio_button_1);
                break;
            case 10:
                questionCountGroup.check(R.id.radio_button_2);
                break;
            case 15:
                questionCountGroup.check(R.id.radio_button_3);
                break;
            case 20:
                questionCountGroup.check(R.id.radio_button_4);
                break;
            case 25:
                questionCountGroup.check(R.id.radio_button_5);
                break;
        }
        // The switch and the button background both mirror the stored notification flag.
        if (NetworkUtils.isNotificationEnabled(this)) {
            notificationButton.setBackgroundResource(R.drawable.notification_on_bg);
            notificationSwitch.setChecked(true);
        } else {
            notificationButton.setBackgroundResource(R.drawable.notification_off_bg);
            notificationSwitch.setChecked(false);
        }
        notificationLabel.setOnClickListener(this::onNotificationLabelClick);
        notificationButton.setOnClickListener(this::onNotificationButtonClick);

        // Attached after the switch was set from storage, so setting it up does not flip the
        // stored flag.
        notificationSwitch.setOnCheckedChangeListener(this::onNotificationToggled);

        // Set before its listener is attached, so opening the screen starts no permission flow.
        if (NetworkUtils.isDailyUpdateEnabled(this)) {
            dailyUpdatesSwitch.setChecked(true);
        } else {
            dailyUpdatesSwitch.setChecked(false);
        }
        dailyUpdatesLabel.setOnClickListener(this::onDailyUpdatesLabelClick);
        dailyUpdatesSwitch.setOnCheckedChangeListener(this::onDailyUpdatesToggled);

        // Both branches show the stored time followed by the stored AM/PM marker.
        if (NetworkUtils.isReminderTimeChosen(this)) {
            reminderTimeText.setText(NetworkUtils.getReminderTime(this) + " " + NetworkUtils.getReminderAmPm(this));
        } else {
            reminderTimeText.setText(NetworkUtils.getReminderTime(this) + " " + NetworkUtils.getReminderAmPm(this));
        }
        // The reminder time stays clickable and visible only while daily updates are on; INVISIBLE
        // keeps its space in the layout so the row does not shift.
        if (NetworkUtils.isDailyUpdateEnabled(this)) {
            dailyUpdatesSwitch.setChecked(true);
            reminderTimeText.setClickable(true);
            reminderTimeIcon.setClickable(true);
            reminderTimeText.setVisibility(View.VISIBLE);
            reminderTimeIcon.setVisibility(View.VISIBLE);
            reminderTimeText.setTextColor(getResources().getColor(R.color.reminder_time_enabled));
        } else {
            reminderTimeText.setTextColor(getResources().getColor(R.color.reminder_time_disabled));
            reminderTimeText.setClickable(false);
            reminderTimeIcon.setClickable(false);
            reminderTimeText.setVisibility(View.INVISIBLE);
            reminderTimeIcon.setVisibility(View.INVISIBLE);
        }
        reminderTimeText.setOnClickListener(this::onReminderTimeClick);
        reminderTimeIcon.setOnClickListener(this::onReminderIconClick);
        questionCountGroup.setOnCheckedChangeListener(this::onQuestionCountChanged);
        // The hidden section is always collapsed on this screen.
        hiddenSection.setVisibility(View.GONE);

        disclaimerText.setOnClickListener(this::openDisclaimer);

        premiumRow.setOnClickListener(this::openPremium);
        termsText.setOnClickListener(this::openTerms);
        privacyText.setOnClickListener(this::openPrivacy);
        preferenceRow.setOnClickListener(this::openPreferences);
        accountRow.setOnClickListener(this::onAccountRowClick);
        deleteAccountRow.setOnClickListener(this::onDeleteAccountRowClick);

    }


    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // An anonymous user loses the account and delete rows, a missing user is handled as signed
        // out, and any other user sees both rows.
        if (FirebaseAuth.getInstance().getCurrentUser() != null && FirebaseAuth.getInstance().getCurrentUser().isAnonymous()) {
            accountIcon.setVisibility(View.GONE);
            accountLabel.setVisibility(View.GONE);
            accountDivider.setVisibility(View.GONE);
            deleteAccountRow.setVisibility(View.GONE);
        } else if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            handleSignedOut(Boolean.TRUE);
        } else {
            accountIcon.setVisibility(View.VISIBLE);
            accountLabel.setVisibility(View.VISIBLE);
            accountDivider.setVisibility(View.VISIBLE);
            deleteAccountRow.setVisibility(View.VISIBLE);
        }

        setupActionBar("Settings", null, null, true);
        setupNavigation(SettingsActivity.this, R.id.settings_section);

        // The premium row is shown unless the "ispremium" flag is true.
        if (!preferences.getBoolean("ispremium", false)) {
            premiumRow.setVisibility(View.VISIBLE);
        } else {
            premiumRow.setVisibility(View.GONE);
        }

        // Everything below runs once after the user comes back from the app settings page opened
        // by onOpenSettingsClicked.
        if (!returnedFromSettings) {
            return;
        }

        returnedFromSettings = false;

        // On Android 13 and later the switch follows what the user chose in system settings. A
        // granted permission turns daily updates on, clears the chosen-time flag and schedules the
        // reminder; a missing one turns them off. Older versions need no runtime permission, so
        // nothing changes there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
                    PackageManager.PERMISSION_GRANTED) {
                dailyUpdatesSwitch.setChecked(true);
                reminderTimeText.setClickable(true);
                reminderTimeIcon.setClickable(true);
                reminderTimeText.setVisibility(View.VISIBLE);
                reminderTimeIcon.setVisibility(View.VISIBLE);
                reminderTimeText.setTextColor(getResources().getColor(R.color.reminder_time_enabled));
                NetworkUtils.setDailyUpdateEnabled(this, true);
                NetworkUtils.setDailyUpdateEnabled(this, true);
                NetworkUtils.setReminderTimeChosen(this, false);
                WordOfDayScheduler reminderScheduler = new WordOfDayScheduler(this);
                reminderScheduler.schedule();
            } else {
                dailyUpdatesSwitch.setChecked(false);
                reminderTimeText.setTextColor(getResources().getColor(R.color.reminder_time_disabled));
                reminderTimeText.setClickable(false);
                reminderTimeIcon.setClickable(false);
                reminderTimeText.setVisibility(View.INVISIBLE);
                reminderTimeIcon.setVisibility(View.INVISIBLE);
                NetworkUtils.setDailyUpdateEnabled(this, false);
            }
        }
    }
    /**
     * Only for non-premium users whose stored flags show consent neither not-required nor already
     * asked, this asks the UMP SDK for a consent update. Success goes to showConsentForm and
     * failure to logConsentError. canRequestAds is read right after the asynchronous request is
     * issued, so it reflects consent already known from earlier sessions.
     */
    private void requestConsentInfo() {
        if (!preferences.getBoolean("ispremium", false)) {
            // Reopens the same preferences file that onCreate opened.
            preferences = getSharedPreferences("myPref", MODE_PRIVATE);
            ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);
            if (!preferences.getBoolean("is_consent_not_required",false)) {
                if (!preferences.getBoolean("is_consent_asked",false)) {
                    final Activity activity = this;
                    // The request is tagged as not coming from someone under the age of consent.
                    consentInformation.requestConsentInfoUpdate(
                            this,
                            new ConsentRequestParameters.Builder()
                                    .setTagForUnderAgeOfConsent(false)
                                    .build(),
                            () -> showConsentForm(consentInformation),
                            formError -> logConsentError(formError));
                    if (consentInformation.canRequestAds()) {
                        initializeAds(activity);
                    }
                }
            }
        }
    }
    /**
     * Closes the options dialog, signs out, then opens the sign-in screen.
     */
    private void onSignOutClicked(Dialog dialog, View v) {
        dialog.dismiss();
        handleSignedOut(Boolean.TRUE);
        showSignInScreen(this);
    }

    /**
     * Closes the options dialog before the confirmation alert takes its place.
     */
    private void onDeleteAccountClicked(Dialog dialog, View v) {
        dialog.dismiss();
        showAccountDeletionDialog();
    }

    private static void dismissDialogOnClick(Dialog dialog, View v) {
        dialog.dismiss();
    }

    // Consent form load listener callback
    private void onConsentFormLoaded(ConsentInformation consentInformation, FormError formError) {
        // A non-null error is logged with its code and message; either way the consent state is
        // checked next.
        if (formError != null) {
            Log.w(
                    "GDPR",
                    String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
        } else {
            Log.w("GDPR", "loadAndShowError not null");
        }
        // Statuses 0 to 3 all initialize ads when ads may be requested. Only status 1, logged as
        // not required, and status 3, logged as obtained, store the flags that make
        // requestConsentInfo skip the request next time.
        if (consentInformation.canRequestAds()) {
            if (consentInformation.getConsentStatus() == 1) {
                Log.w("GDPR", "not required");
                initializeAds(this);
                editor.putBoolean("is_consent_not_required", true).apply();
            } else if (consentInformation.getConsentStatus() == 3) {
                Log.w("GDPR", "obtained");
                initializeAds(this);
                editor.putBoolean("is_consent_asked", true).apply();
            } else if (consentInformation.getConsentStatus() == 2) {
                Log.w("GDPR", "required");
                initializeAds(this);
            } else if (consentInformation.getConsentStatus() == 0) {
                Log.w("GDPR", "unknown");
                initializeAds(this);
            }
        }
    }

    /**
     * The SDK shows the form only when it decides one is needed, and then reports to
     * onConsentFormLoaded.
     */
    private void showConsentForm(ConsentInformation consentInformation) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                this,
                formError -> onConsentFormLoaded(consentInformation, formError));
    }

    /**
     * Logs the failed consent update to both standard output and the log.
     */
    private static void logConsentError(FormError formError) {
        System.out.println("GDPR error code :- " + formError.getErrorCode());
        Log.w(
                "GDPR",
                String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
    }
    /**
     * A grant enables daily updates just as the granted branch of onDailyUpdatesToggled does. A
     * denial records the fact and shows the dialog that points to app settings.
     */
    private void onNotificationPermissionResult(Boolean isGranted) {
        if (isGranted) {
            // Permission is granted. Continue the action or workflow in your
            // app.
            dailyUpdatesSwitch.setChecked(true);
            reminderTimeText.setClickable(true);
            reminderTimeIcon.setClickable(true);
            reminderTimeText.setVisibility(View.VISIBLE);
            reminderTimeIcon.setVisibility(View.VISIBLE);
            reminderTimeText.setTextColor(getResources().getColor(R.color.reminder_time_enabled));
            NetworkUtils.setDailyUpdateEnabled(this, true);
            NetworkUtils.setDailyUpdateEnabled(this, true);
            NetworkUtils.setReminderTimeChosen(this, false);
            WordOfDayScheduler reminderScheduler = new WordOfDayScheduler(this);
            reminderScheduler.schedule();
        } else {
            // Once this flag is set, onDailyUpdatesToggled shows the settings dialog instead of
            // launching the system prompt again.
            editor.putBoolean("notification_permission_deny_twice", true).apply();
            showPermissionRequiredDialog();
        }
    }

    /**
     * The label forwards taps to the switch, so its listener handles them.
     */
    private void onNotificationLabelClick(View v) {
        notificationSwitch.performClick();
    }

    private void onNotificationButtonClick(View v) {
        notificationSwitch.performClick();
    }

    /**
     * Opens the premium screen with title and source extras, then logs the tap as an analytics
     * event.
     */
    private void openPremium(View v) {
        Intent intent = new Intent(this, PremiumActivity.class);
        intent.putExtra("title", "Main Premium");
        intent.putExtra("fromPage", "Settings Page");
        startActivity(intent);
        Analytics.getInstance(this).logEvent("user_action", "premium clicked", "from setting");
    }

    private void openTerms(View v) {
        SyncState.openCustomTab(this, "http://www.appmaker.example/terms.php");
    }

    private void openPrivacy(View v) {
        SyncState.openCustomTab(this, "http://www.appmaker.example/privacy.php");
    }

    /**
     * The class is looked up by name at run time; if it cannot be found or started, the exception
     * is printed and the tap does nothing.
     */
    private void openPreferences(View v) {
        try {
            final Intent preferenceIntent = new Intent(getApplicationContext(),
                    Class.forName("com.seltavik.ld.dict.activity." + "PreferenceActivity"));
            preferenceIntent.putExtra("fromPage", "settingsPage");
            startActivity(preferenceIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A guest (anonymous) user is sent to sign-in; a signed-in user gets the account options.
     */
    private void onAccountRowClick(View v) {
        if (!FirebaseHelper.isLoggedIn()) {
            showSignInScreen(this);
        } else {
            showAccountOptionsDialog();
        }
    }

    /**
     * The delete row opens the same options dialog as the account row, without checking login
     * first.
     */
    private void onDeleteAccountRowClick(View v) {
        showAccountOptionsDialog();
    }

    /**
     * Inverts the stored flag instead of reading isChecked. When switch and flag start in step,
     * setChecked here matches the tap, so it does not call this listener again.
     */
    private void onNotificationToggled(CompoundButton buttonView, boolean isChecked) {
        if (NetworkUtils.isNotificationEnabled(this)) {
            notificationButton.setBackgroundResource(R.drawable.notification_off_bg);
            notificationSwitch.setChecked(false);
            NetworkUtils.setNotificationEnabled(this, false);
        } else {
            notificationButton.setBackgroundResource(R.drawable.notification_on_bg);
            notificationSwitch.setChecked(true);
            NetworkUtils.setNotificationEnabled(this, true);
        }
    }

    private void onDailyUpdatesLabelClick(View v) {
        dailyUpdatesSwitch.performClick();
    }

    /**
     * Turning off takes effect at once and cancels the daily alarm. Turning on may be delayed by a permission prompt or
     * dialog, and the switch stays checked until that resolves.
     */
    private void onDailyUpdatesToggled(CompoundButton buttonView, boolean isChecked) {
        // Turning off greys out and hides the reminder time, clears the flag and cancels the
        // scheduled reminder.
        if (!isChecked) {
            dailyUpdatesSwitch.setChecked(false);
            reminderTimeText.setTextColor(getResources().getColor(R.color.reminder_time_disabled));
            reminderTimeText.setClickable(false);
            reminderTimeIcon.setClickable(false);
            reminderTimeText.setVisibility(View.INVISIBLE);
            reminderTimeIcon.setVisibility(View.INVISIBLE);
            NetworkUtils.setDailyUpdateEnabled(this, false);
            new WordOfDayScheduler(this).cancel();
            return;
        }

        // Android 13 and later need POST_NOTIFICATIONS. If it is granted, updates are enabled at
        // once; after an earlier denial the settings dialog is shown; otherwise the launcher asks,
        // and onNotificationPermissionResult receives the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
                    PackageManager.PERMISSION_GRANTED) {
                dailyUpdatesSwitch.setChecked(true);
                reminderTimeText.setClickable(true);
                reminderTimeIcon.setClickable(true);
                reminderTimeText.setVisibility(View.VISIBLE);
                reminderTimeIcon.setVisibility(View.VISIBLE);
                reminderTimeText.setTextColor(getResources().getColor(R.color.reminder_time_enabled));
                NetworkUtils.setDailyUpdateEnabled(this, true);
                NetworkUtils.setDailyUpdateEnabled(this, true);
                // Each switch-on clears the chosen-time flag; only onReminderTimeSet sets it.
                NetworkUtils.setReminderTimeChosen(this, false);
                new WordOfDayScheduler(this).schedule();
                return;
            }

            if (preferences.getBoolean("notification_permission_deny_twice", false)) {
                showPermissionRequiredDialog();
                return;
            }

            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            return;
        }

        // Older versions grant notifications without a runtime prompt, so updates are enabled
        // directly.
        dailyUpdatesSwitch.setChecked(true);
        reminderTimeText.setClickable(true);
        reminderTimeIcon.setClickable(true);
        reminderTimeText.setVisibility(View.VISIBLE);
        reminderTimeIcon.setVisibility(View.VISIBLE);
        reminderTimeText.setTextColor(getResources().getColor(R.color.reminder_time_enabled));
        NetworkUtils.setDailyUpdateEnabled(this, true);
        NetworkUtils.setDailyUpdateEnabled(this, true);
        NetworkUtils.setReminderTimeChosen(this, false);
        new WordOfDayScheduler(this).schedule();
    }

    /**
     * Stores the 24-hour time, then builds a 12-hour label: 0 becomes 12 AM, 12 stays 12 PM, and
     * 13 to 23 lose 12 and become PM. For example, 18:05 is saved as hour 18, minute 5 and shown
     * as "06:05 PM". Picking a time also turns daily updates on, sets the chosen-time flag and
     * reschedules.
     */
    private void onReminderTimeSet(TimePicker view, int hourOfDay, int minute) {
        NetworkUtils.setNotificationHour(this, hourOfDay);
        NetworkUtils.setNotificationMinute(this, minute);

        int selectedHour;
        if (hourOfDay > 12) {
            selectedHour = hourOfDay - 12;
            amPmMarker = "PM";
        } else if (hourOfDay == 0) {
            selectedHour = hourOfDay + 12;
            amPmMarker = "AM";
        } else if (hourOfDay == 12) {
            amPmMarker = "PM";
            selectedHour = hourOfDay;
        } else {
            amPmMarker = "AM";
            selectedHour = hourOfDay;
        }

        // %02d pads both parts, so hour 9 and minute 7 give "09:07".
        String formattedTime = String.format("%02d:%02d", selectedHour, minute);
        NetworkUtils.setReminderAmPm(this, amPmMarker);
        NetworkUtils.setReminderTime(this, formattedTime);
        NetworkUtils.setDailyUpdateEnabled(this, true);
        NetworkUtils.setReminderTimeChosen(this, true);
        reminderTimeText.setText(formattedTime + " " + NetworkUtils.getReminderAmPm(this));
        new WordOfDayScheduler(this).schedule();
    }

    /**
     * The picker opens at the current time in 12-hour mode, not at the stored reminder time.
     */
    private void onReminderTimeClick(View v) {
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker = new TimePickerDialog(this, this::onReminderTimeSet, hour, minute, false);
        mTimePicker.show();
    }

    private void onReminderIconClick(View v) {
        reminderTimeText.performClick();
    }

    /**
     * Writes the count for the checked button with a synchronous commit; an unknown id writes
     * nothing.
     */
    private void onQuestionCountChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_button_1) {
            editor.putInt("ques", 5);
            editor.commit();
        } else if (checkedId == R.id.radio_button_2) {
            editor.putInt("ques", 10);
            editor.commit();
        } else if (checkedId == R.id.radio_button_3) {
            editor.putInt("ques", 15);
            editor.commit();
        } else if (checkedId == R.id.radio_button_4) {
            editor.putInt("ques", 20);
            editor.commit();
        } else if (checkedId == R.id.radio_button_5) {
            editor.putInt("ques", 25);
            editor.commit();
        }
    }

    /**
     * Picks the dark or light disclaimer page from the night-mode bits of the current
     * configuration.
     */
    private void openDisclaimer(View v) {
        final Intent disclaimerIntent = new Intent(SettingsActivity.this, HelpActivity.class);
        if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            disclaimerIntent.putExtra("filename", "disclaimer_dark.html");
        } else {
            disclaimerIntent.putExtra("filename", "disclaimer.html");
        }
        disclaimerIntent.putExtra("title", getString(R.string.disclaimer));
        startActivity(disclaimerIntent);
    }

    /**
     * Bound to the positive button of the deletion dialog: it closes the dialog and opens sign-in.
     */
    private void onRateConfirmed(android.content.DialogInterface dialog, int button) {
        dialog.dismiss();
        showSignInScreen(this);
    }

    private static void dismissDialogListener(android.content.DialogInterface dialog, int button) {
        dialog.dismiss();
    }

    /**
     * Shows a progress dialog that cannot be cancelled. When a user exists, it starts the chain
     * with markAccountDeleted(false, ...); UserDeletionCallback and the callbacks it leads to take
     * over the same dialog and dismiss it. Without a user, the toast and the dismiss happen here.
     */
    private void onDeleteAccountConfirmed(android.content.DialogInterface dialog, int button) {
        ProgressDialog progressDialog = new ProgressDialog(SettingsActivity.this);
        progressDialog.setMessage(getString(R.string.delete_user_account_progress_msg));
        progressDialog.setCancelable(false);
        progressDialog.show();
        if (FirebaseHelper.currentUser() != null) {
            System.out.println("User ID :- " + SyncState.getUserId());
            FirebaseHelper.markAccountDeleted(false, new UserDeletionCallback(SettingsActivity.this, progressDialog));
        } else {
            System.out.println("User Delete fail on firebaseUser is null ");
            SyncState.showToastMessage(SettingsActivity.this, getResources().getString(R.string.account_del_fail), Toast.LENGTH_LONG);
            progressDialog.dismiss();
        }
    }

    /**
     * Runs from the show listener because an AlertDialog has no buttons to fetch until it is
     * shown.
     */
    private void styleNegativeButton(final AlertDialog dialog, android.content.DialogInterface shownDialog) {
        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setTextColor(ContextCompat.getColor(SettingsActivity.this, R.color.delete_button_text));
    }

    /**
     * Sets returnedFromSettings before leaving, so onResume checks the permission when the user
     * comes back from this app's details page in system settings.
     */
    private void onOpenSettingsClicked(android.content.DialogInterface dialog, int button) {
        dialog.dismiss();
        returnedFromSettings = true;
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Cancelling leaves daily updates off, with the switch and the reminder time in their disabled
     * state.
     */
    private void onCancelPermissionDialog(android.content.DialogInterface dialog, int button) {
        dailyUpdatesSwitch.setChecked(false);
        reminderTimeText.setTextColor(getResources().getColor(R.color.reminder_time_disabled));
        reminderTimeText.setClickable(false);
        reminderTimeIcon.setClickable(false);
        reminderTimeText.setVisibility(View.INVISIBLE);
        reminderTimeIcon.setVisibility(View.INVISIBLE);
        NetworkUtils.setDailyUpdateEnabled(this, false);
        dialog.dismiss();
    }

    /**
     * Reads the theme choice stored under the key "SYSTEMDEFAULT". Dark sets the settings section
     * alpha to 0.1 and light sets it to 0.3, while the system default follows the night flag of
     * the configuration. An undefined night flag leaves the alpha unchanged.
     */
    private void applyThemeOverlay(SharedPreferences preferences) {
        String theme = preferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT");
        if (theme.equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme : dark theme");
            binding.settingsSection.setAlpha(0.1f);
        } else if (theme.equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            binding.settingsSection.setAlpha(0.3f);
        } else {
            System.out.println("Theme : system default");
            if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                System.out.println("Theme : system default : dark theme");
                binding.settingsSection.setAlpha(0.1f);
            } else if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                System.out.println("Theme : system default : light theme");
                binding.settingsSection.setAlpha(0.3f);
            }
        }
    }

    /**
     * Shows nothing unless SyncState.isConnectedOrNotify returns true. The positive button opens
     * sign-in, the neutral one dismisses, and the negative one starts the deletion.
     */
    private void showAccountDeletionDialog() {
        if (SyncState.isConnectedOrNotify(SettingsActivity.this, Boolean.TRUE, getResources().getString(R.string.internet_msg_for_date))) {
            final AlertDialog.Builder alert = new AlertDialog.Builder(SettingsActivity.this);
            alert.setTitle(R.string.delete_user_account_dialog_title)
                .setMessage(R.string.delete_user_account_dialog_msg)
                .setPositiveButton(R.string.rate_later, this::onRateConfirmed)
                .setNeutralButton(R.string.cancel, SettingsActivity::dismissDialogListener)
                .setNegativeButton(R.string.delete_user_account_dialog_negative_btn, this::onDeleteAccountConfirmed);
            AlertDialog dialog = alert.create();
            dialog.setOnShowListener(d -> styleNegativeButton(dialog, d));
            dialog.show();
        }
    }

    /**
     * Shows an alert dialog asking to enable the notification permission in the app settings.
     */
    private void showPermissionRequiredDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this);
        TextView title = new TextView(this);
        title.setText("Permission Required");
        title.setPadding(10, 10, 10, 10);   // Set Padding
        title.setGravity(Gravity.CENTER);
        title.setBackgroundColor(getResources().getColor(R.color.dialog_title_background));
        title.setTextColor(Color.WHITE);     // Set Text Color
        title.setTextSize(20);              // Set Text Size

        builder.setCancelable(false)              // dialog will not close on back press button
                .setCustomTitle(title)
                .setMessage("Please enable notification permission on your device to get daily updates.")
                .setPositiveButton("Open Setting", this::onOpenSettingsClicked)
                .setNegativeButton("Cancel", this::onCancelPermissionDialog);

        // Create the AlertDialog
        Dialog dialog = builder.show();

        // builder.show() has already created the views, so the buttons and the message can be
        // looked up here; a null transformation method keeps the button labels in the case they
        // were given.
        Button positiveButton = (Button) dialog.findViewById(android.R.id.button1);
        positiveButton.setTransformationMethod(null);

        Button negativeButton = (Button) dialog.findViewById(android.R.id.button2);
        negativeButton.setTransformationMethod(null);

        TextView tv = (TextView) dialog.findViewById(android.R.id.message);
        tv.setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * Inflates its own layout in a themed context and cannot be cancelled, so it closes only
     * through its sign-out, delete or cancel button.
     */
    private void showAccountOptionsDialog() {
        Context context = new ContextThemeWrapper(this, R.style.MyDialogTheme);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.account_options_dialog);
        dialog.setCancelable(false);
        Button signOutButton = dialog.findViewById(R.id.sign_out_id);
        Button deleteAccountButton = dialog.findViewById(R.id.delete_account_id);
        Button cancelButton = dialog.findViewById(R.id.cancel_id);
        signOutButton.setOnClickListener(v -> onSignOutClicked(dialog, v));
        deleteAccountButton.setOnClickListener(v -> onDeleteAccountClicked(dialog, v));
        cancelButton.setOnClickListener(v -> dismissDialogOnClick(dialog, v));
        dialog.show();
    }

}
