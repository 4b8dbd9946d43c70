/*
 * Home screen that wires five buttons to pulse animations; each pulse callback disables all five
 * until it ends and then navigates. onCreate also forwards word-of-day and notification launches
 * to TermsDetailActivity, pushes pending contributions and checks purchases. On Android 13 and
 * newer it asks for notification permission through a dialog and an ActivityResultLauncher.
 * onResume refreshes sign-in state, the action bar and app-update status, and onDestroy cancels
 * the rotation animators collected in runningAnimators. Back presses open an exit screen whose
 * result can finish the activity.
 */
package com.seltavik.ld.dict.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import com.seltavik.ld.dict.archit.GlobalApplication;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.ui.activities.TermsDetailActivity;
import com.seltavik.ld.dict.services.SavePendingContributionToFirebase;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;

import app.analytics.Analytics;
import app.analytics.WordOfDayScheduler;
import app.billing.BillingCallback;
import app.binding.HomeBinding;
import app.callback2.PurchaseListener;
import app.prefs.NetworkUtils;
import com.seltavik.ld.dict.R;
import app.util.SyncState;
import app.util.StockDatabase;

import java.util.LinkedList;
import java.util.List;

public class HomeActivity extends ActionBarImplementation implements PurchaseListener, BillingCallback
{
    private HomeBinding binding;
    private DrawerLayout mDrawerLayout;
    private Toolbar mToolBar;
    private NavigationView navigationView;
    private ImageView categoriesButton, featuredButton, favouritesButton, quizButton;

    private View swayLeftView;
    private View swayRightView;
    private ImageView rotatingView;

    /**
     * Holds every ObjectAnimator started by startRotation so onDestroy can cancel it. It is
     * initialised here, so onDestroy also works when onCreate finishes early for the splash
     * redirect.
     */
    private List runningAnimators = new LinkedList();
    /**
     * Set by onPurchased so that the next onResume skips the app-update query once; onResume then
     * clears it.
     */
    private boolean isBannerRefreshPending = false;
    private SharedPreferences prefs;
    /**
     * Registered as a field initialiser because AndroidX requires registerForActivityResult before
     * the activity is started; the answer goes to onWodPermissionAnswer.
     */
    private ActivityResultLauncher notificationPermissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    this::onWodPermissionAnswer);

    /**
     * Editor for the myPref preferences, created in onCreate; each write through it uses apply.
     */
    private SharedPreferences.Editor editor;

    /**
     * The tag_rotation_started tag on the view keeps a second animator from starting on the same
     * view; a null view is ignored.
     */
    private void startRotationOnce(View view) {
        if (view != null) {
            if (!Boolean.TRUE.equals(view.getTag(R.id.tag_rotation_started))) {
                startRotation(view);
                view.setTag(R.id.tag_rotation_started, true);
            }
        }
    }

    /**
     * Runs only when the launch intent has fromWOD true and the wod_show preference is false. The
     * detail screen gets the word-of-day label as its category, the incoming wordsid (0 when
     * absent) and term position 0.
     */
    private void openWordOfDay() {
        if (getIntent().getBooleanExtra("fromWOD", false) && !prefs.getBoolean("wod_show", false)) {
            Intent intent = null;

            System.out.println("test calling term detail wod");
            intent = new Intent(this, TermsDetailActivity.class);
            intent.putExtra("catname", getString(R.string.string_wod_category_label));
            intent.putExtra("fromWOD", true);
            intent.putExtra("wordsid", getIntent().getIntExtra("wordsid", 0));
            intent.putExtra("termpos", 0);
            startActivity(intent);

            Analytics.getInstance(this).logEvent("user_action", "term detail clicked", "from WOD");
        }
    }

    /**
     * Needs fromGcm true and a non-empty entityId; otherwise nothing opens.
     */
    private void openFromNotification() {
        if (getIntent().getBooleanExtra("fromGcm", false)) {
            String entityId = getIntent().getStringExtra("entityId");
            Intent intent = null;
            if (entityId != null && !entityId.equalsIgnoreCase("")) {
                intent = new Intent(this, TermsDetailActivity.class);
                intent.putExtra("fromGcm", true);
                intent.putExtra("catname", "Notification");
                intent.putExtra("entityId", entityId);
                startActivity(intent);

            }
        }
    }

    /**
     * Swings the view between -99 and 99 degrees: one sweep covers 198 degrees in 3000 ms, then
     * reverses, repeating until onDestroy cancels it.
     */
    private void startRotation(View view) {
        ObjectAnimator animation = createRotationAnimator(view);
        animation.setFloatValues(-99f, 99f);
        animation.start();
        runningAnimators.add(animation);
    }

    /**
     * Horizontal drift from -50 to 50 pixels over 4000 ms, reversing forever; fillAfter keeps the
     * translated position. View animations like this are not recorded in runningAnimators.
     */
    private void startSwayLeft(View view) {
        Animation swayAnimation = new TranslateAnimation(-50, 50, 0, 0);
        swayAnimation.setDuration(4000);
        swayAnimation.setRepeatCount(Animation.INFINITE);
        swayAnimation.setRepeatMode(Animation.REVERSE);
        swayAnimation.setFillAfter(true);
        view.startAnimation(swayAnimation);
    }

    /**
     * Mirror of startSwayLeft, from 50 to -50, with a 4500 ms period so the two views drift out of
     * step.
     */
    private void startSwayRight(View view) {
        Animation swayAnimation = new TranslateAnimation(50, -50, 0, 0);
        swayAnimation.setDuration(4500);
        swayAnimation.setRepeatCount(Animation.INFINITE);
        swayAnimation.setRepeatMode(Animation.REVERSE);
        swayAnimation.setFillAfter(true);
        view.startAnimation(swayAnimation);
    }

    /**
     * Builds an endlessly reversing rotation of 3000 ms per sweep; the caller sets the angles.
     * Because shouldUseHardwareLayer returns false, the view is switched to a software layer. The
     * end listener, which also runs when onDestroy cancels the animator, resets the layer type to
     * none.
     */
    private ObjectAnimator createRotationAnimator(final View view) {
        if (!shouldUseHardwareLayer()) {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        ObjectAnimator animator = new ObjectAnimator();
        animator.setDuration(3000);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(Animation.INFINITE);
        animator.setPropertyName("rotation");
        animator.setTarget(view);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setLayerType(View.LAYER_TYPE_NONE, null);
            }
        });
        return animator;
    }

    public static boolean shouldUseHardwareLayer() {
        return false;
    }

    /**
     * Either answer records wod_call_for_first_time. A grant enables daily updates and schedules
     * the word-of-day job; a refusal disables daily updates.
     */
    private void onWodPermissionAnswer(final Boolean allowed) {
        if (allowed) {
            NetworkUtils.setDailyUpdateEnabled(this, true);
            editor.putBoolean("wod_call_for_first_time", true).apply();
            new WordOfDayScheduler(HomeActivity.this).schedule();
        } else {
            NetworkUtils.setDailyUpdateEnabled(this, false);
            editor.putBoolean("wod_call_for_first_time", true).apply();
        }
    }

    private void onCategoriesClicked(View[] views, View target) {
        SyncState.animatePulse(categoriesButton, new CategoriesClickListener(this, views));
    }

    private void onFeaturedClicked(View[] views, View target) {
        SyncState.animatePulse(featuredButton, new FeaturedClickListener(this, views));
    }

    /**
     * When the connectivity check fails, the method returns before any pulse, so the buttons stay
     * enabled and nothing opens.
     */
    private void onOtherAppsClicked(View[] views, View target) {
        if (!SyncState.isConnectedOrNotify(this, true, null)) {
            return;
        }
        SyncState.animatePulse(rotatingView, new OtherAppsClickListener(this, views));
    }

    private void onFavouritesClicked(View[] views, View target) {
        SyncState.animatePulse(favouritesButton, new FavouritesClickListener(this, views));
    }

    private void onQuizClicked(View[] views, View target) {
        SyncState.animatePulse(quizButton, new QuizClickListener(this, views));
    }

    /**
     * Prints on each successful update-info query, and adds a line when the install status equals
     * 11.
     */
    private static void logInAppUpdateStatus(com.google.android.play.core.appupdate.AppUpdateInfo appUpdateInfo) {
        System.out.println("InAppUpdate : onResume");
        if (appUpdateInfo.installStatus() == 11) {
            System.out.println("InAppUpdate : onResume : InstallStatus.DOWNLOADED");
        }
    }

    private static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Launches the system permission request, then marks the explanation dialog as shown so it is
     * not offered again.
     */
    private void onNotificationAllowed(DialogInterface dialogInterface, int i) {
        notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        editor.putBoolean("is_alert_dialog_notification_show", true).apply();
    }

    /**
     * Cancel counts as a refusal: daily updates are disabled, wod_call_for_first_time is recorded,
     * a settings hint appears and the dialog is marked as shown.
     */
    private void onNotificationDenied(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        NetworkUtils.setDailyUpdateEnabled(this, false);
        editor.putBoolean("wod_call_for_first_time", true).apply();
        showNotificationSettingsDialog();
        editor.putBoolean("is_alert_dialog_notification_show", true).apply();
    }

    private void showNotificationSettingsDialog() {
        new AlertDialog.Builder(this)
            .setMessage("Notification permission can be enabled from phone settings page to get daily updates.")
            .setPositiveButton("OK", (dialogInterface, i) -> HomeActivity.dismissDialog(dialogInterface, i))
            .setCancelable(false)
            .show();
    }

    /**
     * Non-cancelable, so the user must pick Allow or Cancel; both paths set
     * is_alert_dialog_notification_show.
     */
    private void showNotificationPermissionDialog() {
        new AlertDialog.Builder(this)
            .setMessage("Notification permission is required for daily updates.")
            .setPositiveButton("Allow", (dialogInterface, i) -> this.onNotificationAllowed(dialogInterface, i))
            .setNegativeButton("Cancel", (dialogInterface, i) -> this.onNotificationDenied(dialogInterface, i))
            .setCancelable(false)
            .show();
    }

    @Override
    public void onPurchasesUpdated(com.android.billingclient.api.BillingResult billingResult, List allPurchases) {
    }
    /**
     * Two independent steps. With a network, pending contributions from the local database are
     * enqueued to SavePendingContributionToFirebase, but only when the list is non-empty. Then,
     * with or without a network, a pending purchase that is verified makes the user premium and
     * clears the pending flag before the review prompt.
     */
    public void checkPendingContributions() {
        if (SyncState.isNetworkAvailable(this)) {
            List pendingContributions = StockDatabase.getInstance().getPendingContributions();

            System.out.println("Split check : " + pendingContributions.size());
            if (pendingContributions.size() > 0) {
                System.out.println("Split check : " + pendingContributions.size());
                SavePendingContributionToFirebase.enqueue(this, pendingContributions, new Intent(this, SavePendingContributionToFirebase.class));
                System.out.println("Split check : " + pendingContributions.size());
            }
        }

        //pending purchase verification
        if (NetworkUtils.hasPendingPurchase(this)) {
            if (NetworkUtils.isPurchaseVerified(this)) {
                NetworkUtils.setPremiumUser(this,true);
                NetworkUtils.setPurchasePending(this, false);
                SyncState.promptInAppReview(this, "After Purchase");

            }
        }

    }

    /**
     * Sets isBannerRefreshPending and re-runs onResume on the UI thread, so that pass refreshes
     * the screen but skips the app-update query.
     */
    @Override
    public void onPurchased() {
        isBannerRefreshPending = true;

        System.out.println("RefreshShowingOfBannerAds call refreshBannerAdsLoad from home");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
               onResume();
            }
        });
    }

    /**
     * 306 matches the request code that onBackPressed uses for AppExitActivity. Only an OK result
     * carrying is_to_app_exit true stores isAppStart and finishes; any other result leaves the
     * home screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 306 && resultCode == Activity.RESULT_OK
                && data != null && data.getBooleanExtra("is_to_app_exit", false)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("isAppStart", true);
            editor.apply();
            this.finish();
        }
    }

    /**
     * An open drawer takes the back press first; otherwise the exit screen opens for a result
     * instead of the activity finishing directly.
     */
    @Override
    public void onBackPressed() {
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            Intent intent = new Intent(this, AppExitActivity.class);
            startActivityForResult(intent, 306);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SyncState.installCrashHandler();
        // With SplashActivity.launchState at 0, the user is sent to the splash screen and this
        // activity finishes before the layout, prefs or editor are set, so nothing below may run.
        if (SplashActivity.launchState == 0) {
            SyncState.navigateToSplash(this);
            finish();
            return;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        prefs = getSharedPreferences("myPref", MODE_PRIVATE);
        editor = prefs.edit();
        this.isHomeScreen = true;
        mToolBar = findViewById(R.id.toolbar);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        this.navigationView.setNavigationItemSelectedListener(this);

        checkPendingContributions();
        setupDrawer();


        categoriesButton = findViewById(R.id.categories_button);
        featuredButton = findViewById(R.id.featured_button);
        favouritesButton = findViewById(R.id.favourites_button);
        quizButton = findViewById(R.id.quiz_button);

        swayLeftView = findViewById(R.id.sway_left);
        swayRightView = findViewById(R.id.sway_right);
        rotatingView = findViewById(R.id.other_apps_button);

        // startRotationOnce records the rotator in runningAnimators for onDestroy.
        startSwayLeft(swayLeftView);
        startSwayRight(swayRightView);
        startRotationOnce(rotatingView);

        int alpha = getResources().getInteger(R.integer.background_alpha);
        binding.topBackground.getBackground().setAlpha(alpha);
        binding.bottomBackground.getBackground().setAlpha(alpha);

        // One array is shared by all five listeners, so whichever pulse runs disables every home
        // button until it ends.
        View[] viewsToDisable = new View[]{categoriesButton, featuredButton, rotatingView, favouritesButton, quizButton};
        categoriesButton.setOnClickListener(v -> onCategoriesClicked(viewsToDisable, v));
        featuredButton.setOnClickListener(v -> onFeaturedClicked(viewsToDisable, v));
        rotatingView.setOnClickListener(v -> onOtherAppsClicked(viewsToDisable, v));
        favouritesButton.setOnClickListener(v -> onFavouritesClicked(viewsToDisable, v));
        quizButton.setOnClickListener(v -> onQuizClicked(viewsToDisable, v));

        // Launch extras are handled after the buttons are wired, so the home screen is fully set
        // up beneath any detail screen opened from a word-of-day or notification launch.
        openWordOfDay();

        openFromNotification();


        SyncState.getInstance(this).checkInAppPurchases(this);


        // On Android 13 and newer, if notifications are not granted and the dialog is not yet
        // marked as shown, the explanation dialog appears. 2000 ms later the flag is written
        // anyway, even if the user leaves the dialog unanswered. When permission is already
        // granted, the flag is set at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                if (!prefs.getBoolean("is_alert_dialog_notification_show", false)) {

                    this.showNotificationPermissionDialog();

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            editor.putBoolean("is_alert_dialog_notification_show", true).apply();
                        }
                    }, 2000);
                }
            } else {
                editor.putBoolean("is_alert_dialog_notification_show", true).apply();
            }

        }



    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.home_menu, menu);
        return true;
    }

    /**
     * Cancelling fires each animator's end listener, which resets the view's layer type, before
     * the list is cleared.
     */
    @Override
    protected void onDestroy() {
        for (Object animator : runningAnimators) {
            ((Animator) animator).cancel();
        }
        runningAnimators.clear();
        super.onDestroy();
    }

    /**
     * Only the search item is handled here; true is returned for every item after the base class
     * has seen it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.action_search) {
            startActivity(new Intent(this, SearchActivity.class));
        }
        return true;
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * A null display name signs the user out through handleSignedOut; otherwise the Firebase user
     * is reloaded.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (SyncState.getUserDisplayName() == null) {
            System.out.println("User Delete user name is null. from HomeActivity");
            handleSignedOut(true);
        } else {
            System.out.println("User Delete user name is not null. from HomeActivity");
            FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
            firebaseAuth.getCurrentUser().reload();
        }

        // The listener, action bar, theme and the application's current-activity reference are
        // renewed on every resume, including the one onPurchased triggers.
        this.navigationView.setNavigationItemSelectedListener(this);
        setupActionBar(getString(R.string.app_title), mToolBar, mDrawerLayout, true);
        applyThemeColor(this, R.id.main_content);
        GlobalApplication.getInstance().setActivity(this);
        // Skipped once right after onPurchased; the flag is then cleared so later resumes query
        // again. A NullPointerException here is printed, not thrown.
        if (!isBannerRefreshPending) {
            try {
                if (appUpdateManager != null) {
                    appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> logInAppUpdateStatus(appUpdateInfo));
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        isBannerRefreshPending = false;


    }

    /**
     * Screen logging runs before super.onStart, and any exception is swallowed so analytics cannot
     * block the start.
     */
    @Override
    protected void onStart() {
        try {

            Analytics.getInstance(this).logScreen("Home Page");

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * Repeats the in-app purchase check made in onCreate.
     */
    @Override
    public void onCancelled() {
        SyncState.getInstance(this).checkInAppPurchases(this);
    }

}
