package com.seltavik.ld.dict.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.archit.ui.activities.CategoriesActivity;
import com.seltavik.ld.dict.archit.ui.activities.PremiumActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import app.analytics.FirebaseHelper;
import app.analytics.RewardedAdsManager;
import app.callback2.DataCallback;
import app.callback2.MigrationCallback;
import app.callback2.ToggleListener;
import app.data.AppDetail;
import app.prefs.NetworkUtils;
import app.ui.ThemeSettingsFragment;
import app.util.StockDatabase;
import app.util.SyncState;

/**
 * Base of the app's screens: toolbar and drawer, the drawer's navigation, banner and interstitial
 * ads (only for users who are not premium), the "myPref" accessors and the sign-in helpers.
 */
public class ActionBarImplementation extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, SocialLinksBottomSheet.BottomSheetListener {

    /** Filled by FeedLoader, read by FlyerActivity. */
    public static ArrayList feedItems = new ArrayList();
    /** The signed-in user's profile; cleared when the user data is reset. */
    public static Object userProfile;

    /** Home sets this to true, the other screens to false. */
    public Boolean isHomeScreen = Boolean.TRUE;
    public boolean needsRestart;
    public boolean pendingSync;
    public boolean isRunning;
    public RewardedAdsManager rewardedAdsManager;
    public AppUpdateManager appUpdateManager;

    private InterstitialAd interstitialAd;
    private ActionBarDrawerToggle drawerToggle;
    private DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rewardedAdsManager = RewardedAdsManager.getInstance(this);
        appUpdateManager = AppUpdateManagerFactory.create(this);
        loadInterstitialAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showFlyerOnInterval();
    }

    /**
     * Every flyerInterval-th screen shown opens the news flyer of the synced flyer app, once its
     * feed holds enough items for FlyerActivity to show one (more than 10).
     */
    private void showFlyerOnInterval() {
        // The feed is checked first, so a screen with no flyer to show runs no query.
        if (feedItems.size() <= 10) {
            return;
        }
        AppDetail flyer = StockDatabase.getInstance().getFlyerApp();
        if (flyer == null) {
            return;
        }
        SharedPreferences prefs = getAppPreferences(this);
        int screens = prefs.getInt("flyer_screen_count", 0) + 1;
        if (screens >= flyer.getFlyerInterval()) {
            screens = 0;
            startActivity(new Intent(this, FlyerActivity.class));
        }
        prefs.edit().putInt("flyer_screen_count", screens).apply();
    }

    public static SharedPreferences getAppPreferences(Context context) {
        return context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        return getAppPreferences(context).edit();
    }

    /** Loads baseUrl + name into the view and shows the view (which callers may hide) once loaded. */
    public static void loadImage(Context context, String baseUrl, String name, ImageView imageView) {
        Picasso.get().load(baseUrl + name).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                imageView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    /**
     * Sets the title bar. A null toolbar means the layout's R.id.toolbar (if any). With a drawer
     * the home button toggles it, otherwise showBack shows the up arrow.
     */
    public void setupActionBar(String title, Toolbar toolbar, DrawerLayout drawer, boolean showBack) {
        if (toolbar == null && findViewById(R.id.toolbar) instanceof Toolbar) {
            toolbar = findViewById(R.id.toolbar);
        }
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(showBack);
        }
        if (drawer != null) {
            if (drawerToggle != null) {
                drawer.removeDrawerListener(drawerToggle);
            }
            drawerLayout = drawer;
            drawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.drawer_open, R.string.drawer_close);
            drawer.addDrawerListener(drawerToggle);
            drawerToggle.syncState();
        }
    }

    public void setupActionBar(String title, Toolbar toolbar, DrawerLayout drawer, boolean showBack, NavigationView navigationView) {
        setupActionBar(title, toolbar, drawer, showBack);
        setupNavigationView(navigationView);
    }

    /** Installs the toolbar with the given view id as the action bar. */
    public void setupToolbar(Activity activity, int toolbarId) {
        View view = activity.findViewById(toolbarId);
        if (view instanceof Toolbar) {
            setSupportActionBar((Toolbar) view);
        }
    }

    /** Home's drawer: its menu and this screen as the listener. */
    public void setupDrawer() {
        setupNavigationView(findViewById(R.id.nav_view));
    }

    private void setupNavigationView(NavigationView navigationView) {
        if (navigationView == null) {
            return;
        }
        if (navigationView.getMenu().size() == 0) {
            navigationView.inflateMenu(R.menu.drawer_menu);
        }
        // The quick guide is offered until CountryOutlook marks it shown (after five visits).
        navigationView.getMenu().findItem(R.id.nav_quick_guide).setVisible(!NetworkUtils.isQuickGuideShown(this));
        navigationView.setNavigationItemSelectedListener(this);
    }

    /** Marks the drawer entry of the current screen (an id that is not in the menu marks none). */
    public void setupNavigation(Activity activity, int itemId) {
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        if (navigationView != null) {
            setupNavigationView(navigationView);
            navigationView.setCheckedItem(itemId);
        }
    }

    public void setToolbarColor(Activity activity, int colorRes) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, colorRes)));
        }
    }

    /** In the dark theme (chosen, or the system's under "SYSTEMDEFAULT") the view gets a dark background. */
    public void applyThemeColor(Activity activity, int viewId) {
        View view = activity.findViewById(viewId);
        String theme = getAppPreferences(activity).getString("SYSTEMDEFAULT", "SYSTEMDEFAULT");
        boolean systemDark = (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        if (view != null && (theme.equalsIgnoreCase("DARKMODE") || (theme.equalsIgnoreCase("SYSTEMDEFAULT") && systemDark))) {
            view.setBackgroundColor(ContextCompat.getColor(activity, R.color.theme_dark_background));
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        Class<?> screen = null;
        if (id == R.id.nav_home) {
            screen = HomeActivity.class;
        } else if (id == R.id.nav_categories) {
            screen = CategoriesActivity.class;
        } else if (id == R.id.nav_search) {
            screen = SearchActivity.class;
        } else if (id == R.id.nav_favourites) {
            screen = FavoritesActivity.class;
        } else if (id == R.id.nav_features) {
            screen = UspFeaturesActivity.class;
        } else if (id == R.id.nav_timeline) {
            screen = ImageActivity.class;
        } else if (id == R.id.nav_country_facts) {
            screen = CallFeatureActivity.class;
        } else if (id == R.id.nav_quick_guide) {
            screen = QuickGuideActivity.class;
        } else if (id == R.id.nav_quiz) {
            screen = SelectQuizTypeAndCatActivity.class;
        } else if (id == R.id.nav_calculators) {
            screen = CalculatorsListActivity.class;
        } else if (id == R.id.settings_section) {
            screen = SettingsActivity.class;
        } else if (id == R.id.nav_theme) {
            new ThemeSettingsFragment().show(getSupportFragmentManager(), "theme");
        } else if (id == R.id.nav_contact_us) {
            screen = ContactUsOptionsActivity.class;
        } else if (id == R.id.nav_follow_us) {
            SocialLinksBottomSheet.newInstance().show(getSupportFragmentManager(), "social_links");
        }
        closeOpenPanels();
        if (screen != null && screen != getClass()) {
            Intent intent = new Intent(this, screen);
            intent.putExtra("pagename", "drawer");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        return true;
    }

    public void openContributePage() {
        Intent intent = new Intent(this, ContributeActivity.class);
        intent.putExtra("fromPage", getClass().getSimpleName());
        startActivity(intent);
    }

    public void closeOpenPanels() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (drawerToggle != null && drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Ads: none for premium users.

    public static void initializeAds(Activity activity) {
        MobileAds.initialize(activity);
    }

    /** Puts a banner into the container view. */
    public void loadBannerAd(Activity activity, int containerId) {
        View container = activity.findViewById(containerId);
        if (NetworkUtils.isPremium(activity) || !(container instanceof ViewGroup)) {
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        ((ViewGroup) container).addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void loadInterstitialAd() {
        if (NetworkUtils.isPremium(this) || interstitialAd != null) {
            return;
        }
        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }
        });
    }

    /**
     * Shows the loaded interstitial and returns whether it did. When it is closed, an activity
     * that is a ToggleListener gets onToggled(true), and the next ad is loaded.
     */
    public boolean showInterstitialAd(final Activity activity) {
        if (NetworkUtils.isPremium(activity) || interstitialAd == null) {
            return false;
        }
        InterstitialAd ad = interstitialAd;
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                if (activity instanceof ToggleListener) {
                    ((ToggleListener) activity).onToggled(true);
                }
                loadInterstitialAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                if (activity instanceof ToggleListener) {
                    ((ToggleListener) activity).onToggled(true);
                }
                loadInterstitialAd();
            }
        });
        ad.show(activity);
        return true;
    }

    // Purchases (PurchaseListener's members for the screens that implement it).

    public void startPurchase() {
        startActivity(new Intent(this, PremiumActivity.class));
    }

    public void getInAppDataFromBillingClient() {
        SyncState.getInstance(this).checkInAppPurchases(this);
    }

    // Sign-in.

    /** No Firebase user: with clearUserData the local user data goes back to the defaults; the app goes on as a guest. */
    public void handleSignedOut(boolean clearUserData) {
        if (clearUserData) {
            SyncState.getInstance(this).resetUserSettings(this);
        }
        NetworkUtils.setSignedIn(this, false);
        FirebaseAuth.getInstance().signInAnonymously();
    }

    /**
     * Shows this live screen in the theme chosen in the preferences; here by recreating it, screens
     * with their own applyTheme restyle in place. Under "System default" the night mode follows the system.
     */
    public void applyTheme(SharedPreferences preferences) {
        if (preferences.getBoolean("is_theme_system_default", true)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
        recreate();
    }

    public void onFirebaseSignedIn() {
        NetworkUtils.setSignedIn(this, true);
    }

    /** Asks for e-mail and password and signs in with them. */
    public static void showSignInScreen(final Context context) {
        final EditText email = new EditText(context);
        email.setHint("E-mail");
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        final EditText password = new EditText(context);
        password.setHint("Password");
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        LinearLayout fields = new LinearLayout(context);
        fields.setOrientation(LinearLayout.VERTICAL);
        fields.addView(email);
        fields.addView(password);
        new AlertDialog.Builder(context).setTitle("Sign in").setView(fields)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton("Sign in", (dialog, which) -> signIn(context, email, password)).show();
    }

    /** The login dialog's buttons: the cancel button closes it, the other signs in first. */
    public static void handleLoginClick(ActionBarImplementation activity, Context context, EditText email, ProgressBar progressBar, Button submitButton, EditText password, TextInputLayout emailLayout, Button cancelButton, TextInputEditText passwordInput, TextInputLayout passwordLayout, Dialog dialog, View view) {
        if (view != cancelButton) {
            signIn(context, email, password);
        }
        dialog.dismiss();
    }

    private static void signIn(Context context, EditText email, EditText password) {
        if (!SyncState.isValidEmail(email.getText()) || !SyncState.isValidPassword(password.getText())) {
            SyncState.showToastMessage(context, "Please enter a valid e-mail and password.", 0);
            return;
        }
        final String guestId = SyncState.getUserId();
        final String guestName = SyncState.getUserDisplayName();
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email.getText().toString(), password.getText().toString())
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        NetworkUtils.setSignedIn(context, true);
                        FirebaseHelper.checkAccountDeleted(deleted -> onSignedIn(context, guestId, guestName, deleted));
                    } else {
                        SyncState.showToastMessage(context, "Sign-in failed. Please try again.", Toast.LENGTH_LONG);
                    }
                });
    }

    /**
     * An account marked deleted (its sign-in survived a failed deletion) is left again for a guest.
     * Otherwise the guest's favourites move to the account and the account's profile is saved
     * with the app's keys.
     */
    private static void onSignedIn(Context context, String guestId, String guestName, boolean deleted) {
        if (deleted) {
            NetworkUtils.setSignedIn(context, false);
            FirebaseAuth.getInstance().signInAnonymously();
            SyncState.showToastMessage(context, context.getString(R.string.account_deleted_message), Toast.LENGTH_LONG);
            return;
        }
        final FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (guestId != null && !guestId.equals(user.getUid())) {
            SyncState.migrateUserData(guestId, user.getUid(), guestName, false, new MigrationCallback() {
                @Override
                public void onSuccess() {
                    System.out.println("Guest data moved to " + user.getUid());
                }

                @Override
                public void onFailure(Exception e) {
                    System.out.println("Guest data not moved: " + e);
                }
            });
        }
        FirebaseHelper.fetchApiKeys(new DataCallback() {
            @Override
            public void onSuccess(HashMap<String, Object> values) {
                FirebaseHelper.saveUserBasicInfo(user, Objects.toString(values.get("api_key"), null), Objects.toString(values.get("facebook_app_id"), null), null);
            }

            @Override
            public void onFailure(Exception e) {
                FirebaseHelper.saveUserBasicInfo(user, null, null, null);
            }
        });
    }
}
