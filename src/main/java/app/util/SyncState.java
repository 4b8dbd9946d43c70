/*
 * Static helpers that tie the app's local StockDatabase, preferences and UI to Firebase and Play
 * services. Favourites sync in stages: syncFavourites batch-writes the given words to the user's
 * favourite_collection, fetchFavourites reads that collection back, and onFavouritesFetched
 * reconciles the local tables on a worker thread before posting onSuccess to the main thread.
 * Contributions go straight to Firestore when a network is up, or into a local table that
 * savePendingContributions later sends in one batch and deletes on success. Other groups restore
 * purchases through a BillingClient, copy favourites between user ids, launch the in-app review,
 * show theme-aware toasts and manage an image download whose id is kept in the "myPref"
 * preferences. The singleton from getInstance has no fields of its own and serves the instance
 * methods, sharing one static FirebaseAnalytics handle.
 */
package app.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.seltavik.ld.dict.activity.ActionBarImplementation;
import com.seltavik.ld.dict.archit.GlobalApplication;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;

import app.data.ContributionData;
import app.data.FavouriteEntity;
import app.data.FirebaseContribution;
import app.data.WordOfTheDay;

import app.prefs.NetworkUtils;

import app.res.ColorIds;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.StringIds2;
import app.res.ThemeIds;

import app.callback2.AnimationCallback;
import app.callback2.ContributionCallback;
import app.callback2.MigrationCallback;
import app.callback2.PurchaseListener;
import app.callback2.SyncCallback;
import app.callback2.TaskCallbacks;

import app.billing.BillingCallback;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;

import app.analytics.FirebaseHelper;
import app.analytics.InAppPurchase;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.ReviewInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public class SyncState {

    private static SyncState instance = null;
    /**
     * Set once, from the context given to the first getInstance call; static, so every caller
     * shares it.
     */
    private static FirebaseAnalytics mFirebaseAnalytics;


    /**
     * Opens url in a Custom Tab styled with the app's toolbar colours. When offline it opens
     * nothing and isConnectedOrNotify shows the default no-internet toast, since show_message is
     * true and msg is null.
     */
    public static void openCustomTab(Context context, String url) {
        Boolean isConnected = SyncState.isConnectedOrNotify(context, true, null);
        if (isConnected) {
            CustomTabsIntent.Builder myTabBuilder = new CustomTabsIntent.Builder();
            myTabBuilder.setToolbarColor(ContextCompat.getColor(context, ColorIds.customTabToolbar)).setSecondaryToolbarColor(ContextCompat.getColor(context, ColorIds.customTabSecondary)).setShowTitle(true);
            CustomTabsIntent customTabIntent = myTabBuilder.build();
            customTabIntent.launchUrl(context, Uri.parse(url));
        }
    }

    /**
     * Renders the view at its current laid-out size: its background, or white when it has none,
     * then the view itself. A null view gives null; a view with zero width or height makes
     * Bitmap.createBitmap throw IllegalArgumentException, so call it after layout.
     */
    public static Bitmap viewToBitmap(View view) {
        Bitmap bitmap = null;
        if (view != null) {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Drawable backgroundDrawable = view.getBackground();
            if (backgroundDrawable != null) {
                backgroundDrawable.draw(canvas);
            } else {
                canvas.drawColor(Color.WHITE);
            }
            view.draw(canvas);
        }
        return bitmap;
    }


    /**
     * onStart is called on the caller's thread before any work; the end of the run is reported
     * later through onFinished from AppDetailSyncListener. The executor is shut down right after
     * submission, so its thread ends once the delete has run and the fetch is registered.
     */
    public static void syncAppDetails(int appId, String language, List application_list, SyncCallback callback) {
        callback.onStart();
        FirebaseFirestore firestore = GlobalApplication.getAppDataFirestore();
        // The old rows are deleted on a worker thread, and the fetch whose saves insert the new ones
        // starts only after that delete.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try {
                StockDatabase.getInstance().deleteCrossApps();
            } catch (Exception e) {
                e.printStackTrace();
            }
            firestore.document("/app_detail/" + appId + "/mapping/app_list").get().addOnCompleteListener(new AppDetailSyncListener(appId, language, firestore, application_list, callback));
        });
        executor.shutdown();
    }

    /**
     * Reads every document in the user's favourite_collection under
     * user_contribution/dict/user_collection/{user_id}; success and failure are both handled by
     * onFavouritesFetched.
     */
    private static void fetchFavourites(String user_id, FirebaseFirestore firestore, TaskCallbacks callbacks) {
        firestore
                .collection("user_contribution")
                .document("dict")
                .collection("user_collection")
                .document(user_id)
                .collection("favourite_collection")
                .get()
                .addOnCompleteListener(task -> onFavouritesFetched(callbacks, task));
    }

    /**
     * Returns the current user's uid, or null when there is no current user or FirebaseAuth
     * throws. Anonymous users have a uid as well, so a non-null result does not mean a full
     * account.
     */
    public static String getUserId() {
        String id = null;
        try {
            if (FirebaseAuth.getInstance() != null) {
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                if (user != null)
                    id = user.getUid();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }


    /**
     * Null when there is no user or the user has no photo URI.
     */
    public static String getUserPhotoUrl() {
        String url = null;
        if (FirebaseAuth.getInstance() != null) {
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            if (user != null && user.getPhotoUrl() != null) {
                url = user.getPhotoUrl().toString();
            }
        }
        System.out.println("User Image:" + url);
        return url;
    }

    /**
     * Returns the first non-empty of display name, email and phone number. "Guest" is used only
     * when isAnonymous() is true. Otherwise, and with no user, it returns null.
     */
    public static String getUserDisplayName() {
        String displayName = null;
        if (FirebaseAuth.getInstance() != null) {
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            if (user != null) {
                if (!TextUtils.isEmpty(user.getDisplayName())) {
                    displayName = user.getDisplayName();
                } else if (!TextUtils.isEmpty(user.getEmail())) {
                    displayName = user.getEmail();
                } else if (!TextUtils.isEmpty(user.getPhoneNumber())) {
                    displayName = user.getPhoneNumber();
                } else if (user.isAnonymous()) {
                    displayName = "Guest";
                }
            }
        }
        System.out.println("username :- " + displayName);
        return displayName;
    }

    /**
     * The requested flag is set before the fetch starts, so it stays set even if the fetch fails.
     * A failed task makes getResult throw and a non-Boolean status throws ClassCastException; both
     * are only printed and setImageEnabled is not called. A missing status field passes null to
     * setImageEnabled.
     */
    public static void fetchImageEnableStatus(Context context) {
        NetworkUtils.setImageStatusRequested(context, true);
        GlobalApplication.getAppDataFirestore()
                .document("/image_enable_status/dict/entity_image_enable/status")
                .get()
                .addOnCompleteListener(new OnCompleteListener() {
                    @Override
                    public void onComplete(Task task) {
                        try {
                            DocumentSnapshot document = (DocumentSnapshot) task.getResult();
                            Boolean imageStatus = (Boolean) document.get("status");
                            System.out.println("firebase image status :- " + imageStatus);
                            NetworkUtils.setImageEnabled(context, imageStatus);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Lazy, unsynchronized singleton; the context is used only on the first call, to obtain the
     * shared FirebaseAnalytics instance.
     */
    public static SyncState getInstance(Context context) {
        if (instance == null) {
            instance = new SyncState();
            // Obtain the FirebaseAnalytics instance.
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }
        return instance;
    }


    /**
     * True only for non-empty input matched in full by Android's Patterns.EMAIL_ADDRESS; null
     * counts as empty.
     */
    public static boolean isValidEmail(final CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Accepts 6 to 24 characters drawn only from ASCII letters, digits and ! @ # $. Example:
     * "abc12" fails on length (5), "abc12!" passes, and "abc 12!" fails on the space. The pattern
     * is compiled on every call.
     */
    public static boolean isValidPassword(final CharSequence pass) {
        Pattern PASSWORD_PATTERN = Pattern.compile("[a-zA-Z0-9\\!\\@\\#\\$]{6,24}");
        return !TextUtils.isEmpty(pass) && PASSWORD_PATTERN.matcher(pass).matches();
    }

    public static int getAppConstant() {
        return DrawableIds.appResource;
    }

    /**
     * Connects a new BillingClient whose purchase listener is the context itself, so context must
     * implement BillingCallback or the cast throws ClassCastException. Response code 0 is
     * BillingClient.BillingResponseCode.OK; only then are purchases restored, and a disconnect is
     * only logged.
     */
    private void queryInAppPurchases(Context context) {
        final BillingClient billingClient = BillingClient.newBuilder(context)
                .setListener((BillingCallback) context).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int responseCode = billingResult.getResponseCode();
                if (responseCode == 0) {
                    Log.i("InApp", "getPurchasedInApps at Home Activity onBillingSetupFinished() response: " + responseCode);
                    restorePurchases(context, billingClient);
                } else {
                    Log.w("InApp", "getPurchasedInApps at Home Activity  onBillingSetupFinished() error code: " + responseCode);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.w("InApp", "getPurchasedInApps at Home Activity onBillingServiceDisconnected()");
            }
        });
    }

    /**
     * Queries one-time ("inapp") purchases and turns each into an InAppPurchase from its order id,
     * token, first product id, purchase time as text, an empty field and the auto-renew flag.
     */
    private void restorePurchases(Context context, BillingClient billingClient) {
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
                int responseCode = billingResult.getResponseCode();
                if (responseCode == 0) {
                    if (purchases != null && purchases.size() > 0) {
                        List<InAppPurchase> listOfPurchased = new ArrayList<>();
                        for (int i = 0; i < purchases.size(); i++) {
                            InAppPurchase inAppDetail = new InAppPurchase(((Purchase) purchases.get(i)).getOrderId(), ((Purchase) purchases.get(i)).getPurchaseToken(), (String) ((Purchase) purchases.get(i)).getProducts().get(0), String.valueOf(((Purchase) purchases.get(i)).getPurchaseTime()), "", ((Purchase) purchases.get(i)).isAutoRenewing());
                            Log.i("inAppDetail", "getinAppDetailDetailsFromFirebaseCardClick: inAppDetail detail :- sku = " + inAppDetail.getSku()
                                    + ", purchaseTime = " + inAppDetail.getPurchaseTime());
                            listOfPurchased.add(inAppDetail);
                        }
                        // Each entry whose SKU equals the premium product id, ignoring case,
                        // stores the full purchase list through FirebaseHelper, refreshes the ads
                        // and marks the user premium; other entries are only logged. With two
                        // matching entries these steps run twice.
                        if (listOfPurchased.size() > 0) {
                            for (int k = 0; k < listOfPurchased.size(); k++) {
                                if (listOfPurchased.get(k).getSku().equalsIgnoreCase("com.ma.dictionary.premiumuser")) {
                                    FirebaseHelper.storeSubscriptions(purchases);
                                    getInstance(context).refreshBannerAds(listOfPurchased, context);
                                    NetworkUtils.setPremiumUser(context, true);
                                } else {
                                    System.out.println("inAppDetail listOfPurchased not purcased inApp for app unlock. ");
                                }
                            }
                        }
                        // The connection is ended whenever the response is OK, whether or not any
                        // purchase matched.
                        billingClient.endConnection();
                    } else {
                        System.out.println("inAppDetail listOfPurchased at home Activity is null  ");
                        billingClient.endConnection();
                    }
                } else {
                    // Response not OK: if a purchase is already marked verified the client is
                    // closed; otherwise the same query is sent again on the same client at once,
                    // with no delay or limit, until a response is OK or the flag gets set.
                    System.out.println("inAppDetail listOfPurchased at home Activity is respone code not get ");
                    boolean isVerified = NetworkUtils.isPurchaseVerified(context);
                    if (isVerified) {
                        billingClient.endConnection();
                    } else {
                        restorePurchases(context, billingClient);
                    }
                }
            }

        });
    }

    public void checkInAppPurchases(Context context) {
        // Runs only for a signed-in, non-null user for whom isAnonymous() is false. It is skipped once a
        // purchase is verified.
        if (NetworkUtils.isSignedIn(context) && FirebaseAuth.getInstance().getCurrentUser() != null && !FirebaseAuth.getInstance().getCurrentUser().isAnonymous()) {
            System.out.println("InApp current user login with main id.  inapp data get from billing client.");
            if (!NetworkUtils.isPurchaseVerified(context)) {
                System.out.println("InApp call to getPurchasedInApps.");
                queryInAppPurchases(context);
            }
        } else {
            System.out.println("InApp current user login with guest id. no inapp data get from billing client.");
        }
    }

    // Restores the default settings and clears the user's local data.
    public void resetUserSettings(Context context) {
        // Favourites are marked unsynced and a sync is marked pending before the local user data
        // is cleared.
        GlobalApplication.favouritesSynced = false;
        NetworkUtils.setPremiumUser(context, false);
        NetworkUtils.setSyncPending(context, true);
        StockDatabase.getInstance().clearUserData();
        NetworkUtils.setPremiumUser(context, false);
        // Defaults applied: notifications on, sound on, auto-pronounce off, a 7:00 am reminder
        // stored both as hour and minute ints and as the "7" and "am" strings, images shown and
        // text size index 0.
        NetworkUtils.setNotificationEnabled(context, true);
        NetworkUtils.setSoundEnabled(context, true);
        NetworkUtils.setAutoPronounce(context, false);
        NetworkUtils.setNotificationHour(context, 7);
        NetworkUtils.setNotificationMinute(context, 0);
        NetworkUtils.setReminderAmPm(context, "am");
        NetworkUtils.setReminderTime(context, "7");
        NetworkUtils.setShowImages(context, true);
        NetworkUtils.setTextSizeIndex(context, 0);
        GlobalApplication.getInstance().setActivity(null);
        ActionBarImplementation.userProfile = null;
        // Default categories are written only when CategorySelected is empty at this point, so any
        // selection still present is kept.
        if (StockDatabase.getInstance().isTableEmpty("CategorySelected")) {
            ArrayList categories = CategoryProvider.getInstance().getDefaultCategories();
            StockDatabase.getInstance().saveSelectedCategories(categories);
        }
    }

    // Same as resetUserSettings, but takes the categories for the given id and resets the selected tab.
    public void resetUserSettingsForCategory(Context context, int categoryId) {
        GlobalApplication.favouritesSynced = false;
        NetworkUtils.setPremiumUser(context, false);
        NetworkUtils.setSyncPending(context, true);
        StockDatabase.getInstance().clearUserData();
        NetworkUtils.setPremiumUser(context, false);
        NetworkUtils.setNotificationEnabled(context, true);
        NetworkUtils.setSoundEnabled(context, true);
        NetworkUtils.setAutoPronounce(context, false);
        NetworkUtils.setNotificationHour(context, 7);
        NetworkUtils.setNotificationMinute(context, 0);
        NetworkUtils.setReminderAmPm(context, "am");
        NetworkUtils.setReminderTime(context, "7");
        NetworkUtils.setShowImages(context, true);
        NetworkUtils.setTextSizeIndex(context, 0);
        GlobalApplication.getInstance().setActivity(null);
        ActionBarImplementation.userProfile = null;
        if (StockDatabase.getInstance().isTableEmpty("CategorySelected")) {
            // Seeds the categories for categoryId instead of the defaults, under the same
            // empty-table rule.
            ArrayList categories = CategoryProvider.getInstance().getCategories(categoryId);
            StockDatabase.getInstance().saveSelectedCategories(categories);
        }
        // The selected tab is reset to 0 whether or not categories were seeded.
        NetworkUtils.setSelectedTab(context, 0);
    }


    /**
     * For each premium-SKU entry, marks the user premium and calls onPurchased on the current
     * activity. That activity must implement PurchaseListener or the cast throws
     * ClassCastException; a null activity is skipped. restorePurchases calls this once per
     * matching entry, so two matching entries lead to four onPurchased calls.
     */
    public void refreshBannerAds(List listOfPurchased, Context context) {
        for (int k = 0; k < listOfPurchased.size(); k++) {
            if (((InAppPurchase) listOfPurchased.get(k)).getSku().equalsIgnoreCase("com.ma.dictionary.premiumuser")) {
                NetworkUtils.setPremiumUser(context, true);
                System.out.println("inAppDetail RefreshShowingOfBannerAds call to refresh.");
                PurchaseListener mPurchaseListener = (PurchaseListener) GlobalApplication.getInstance().getCurrentActivity();
                if (mPurchaseListener != null) {
                    mPurchaseListener.onPurchased();
                }
            }
        }
    }


    /**
     * On success the reconcile runs on a new single-thread executor, and onSuccess is then posted
     * to the main looper after 200 ms; a failed task calls onFailure at once on the current
     * thread. The catch covers only submitting the work; exceptions thrown inside the worker, such
     * as from a non-numeric entity_id, do not reach it.
     */
    private static void onFavouritesFetched(TaskCallbacks callbacks, Task  task) {
        if (task.isSuccessful()) {
            try {
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(
                        () -> {
                            // First pass: every remote id ends up present locally, either marked
                            // synced when its word row exists or inserted with category 0.
                            for (QueryDocumentSnapshot document : ((QuerySnapshot) task.getResult())) {
                                int id = Integer.parseInt(document.get("entity_id").toString());
                                if (StockDatabase.getInstance().hasWord(id))
                                    StockDatabase.getInstance().markWordSynced(id);
                                else
                                    StockDatabase.getInstance().insertCatWord(0, id);
                            }

                            // Second pass: getFavorites runs after the first pass, so it already
                            // includes the ids just inserted. A local id missing from the remote
                            // set loses its rows. Example: remote {5, 9} and local {5, 7}: 5
                            // matches and is kept, while 7 matches neither and is deleted.
                            ArrayList previousWords = StockDatabase.getInstance().getFavorites();
                            boolean is_not_found = false;
                            for (int k = 0; k < previousWords.size(); k++) {

                                for (QueryDocumentSnapshot document : ((QuerySnapshot) task.getResult())) {
                                    int id = Integer.parseInt(document.get("entity_id").toString());
                                    if ((Integer) previousWords.get(k) == id) {
                                        is_not_found = false;
                                        break;
                                    } else {
                                        is_not_found = true;
                                    }
                                }
                                // With no remote documents the inner loop never runs, so this sets
                                // the flag and every local favourite is deleted.
                                if (((QuerySnapshot) task.getResult()).size() == 0) {
                                    is_not_found = true;
                                }

                                if (is_not_found) {
                                    if (StockDatabase.getInstance().hasWord((Integer) previousWords.get(k)))
                                        StockDatabase.getInstance().deleteWordRows((Integer) previousWords.get(k));
                                    System.out.println("saved data removed: " + previousWords.get(k));
                                } else {
                                    System.out.println("data Found in db: " + previousWords.get(k));
                                }
                            }
                            // The flag is set on the worker thread; the Handler moves the
                            // onSuccess call onto the main thread.
                            GlobalApplication.favouritesSynced = true;
                            new Handler(Looper.getMainLooper()).postDelayed(() -> notifyFavouritesRefreshed(callbacks), 200);
                        }
                );
                executor.shutdown();
            } catch (Exception e) {
                e.printStackTrace();
                callbacks.onFailure();
            }

        } else {
            System.out.println("Error getting documents: " + task.getException());
            callbacks.onFailure();
        }
    }


    /**
     * Copies favourites from old_user_id to new_user_id in the user-data Firestore. The outer try
     * covers only setting up the references and registering the listener; results arrive through
     * callback.
     */
    public static void migrateUserData(final String old_user_id, final String new_user_id, final String old_user_name, final boolean is_user_id_saved, final MigrationCallback callback) {
        try {
            final FirebaseFirestore firestore = GlobalApplication.getUserDataFirestore();
            final CollectionReference favourite_collection = firestore
                    .collection("user_contribution")
                    .document("dict")
                    .collection("user_collection")
                    .document(old_user_id)
                    .collection("favourite_collection");

            final CollectionReference new_favourite_collection = firestore
                    .collection("user_contribution")
                    .document("dict")
                    .collection("user_collection")
                    .document(new_user_id)
                    .collection("favourite_collection");


            favourite_collection.get().addOnCompleteListener(new OnCompleteListener() {
                @Override
                public void onComplete(Task task) {
                    // The old profile documents are deleted first, on every outcome of the read,
                    // including a failed one; these deletes are not awaited.
                    deleteOldUserData(firestore, old_user_id);

                    if (task.isSuccessful()) {
                        if (((QuerySnapshot) task.getResult()).size() > 0) {
                            final ArrayList<FavouriteEntity> contibutions = new ArrayList<>();
                            for (final QueryDocumentSnapshot document_contributions : ((QuerySnapshot) task.getResult())) {
                                try {
                                    final FavouriteEntity contribution = new FavouriteEntity();
                                    // A missing entity_id becomes 0; the other fields are built by
                                    // string concatenation, so a missing one is stored as the text
                                    // "null". A NumberFormatException skips only that document.
                                    contribution.setEntityId(document_contributions.get("entity_id") == null ? 0 : Integer.parseInt(document_contributions.get("entity_id").toString()));
                                    contribution.setAppId("" + document_contributions.get("app_id"));
                                    contribution.setAppName("" + document_contributions.get("app_name"));
                                    contribution.setEntityImage("" + document_contributions.get("entity_image"));
                                    contribution.setEntityName("" + document_contributions.get("entity_name"));

                                    contribution.setEntityTableName("" + document_contributions.get("entity_table_name"));
                                    // getCurrentUser() is dereferenced here, so a user must be
                                    // signed in at this point; the flag is 1 for an anonymous user
                                    // and 0 otherwise.
                                    contribution.setGuestUser(FirebaseAuth.getInstance().getCurrentUser().isAnonymous() ? 1 : 0);
                                    contibutions.add(contribution);

                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            // When is_user_id_saved is true nothing is copied and success is
                            // reported at once.
                            if (!is_user_id_saved)
                                writeMigratedData(contibutions, firestore, new_favourite_collection, favourite_collection, old_user_id, new_user_id, is_user_id_saved, callback);
                            else
                                callback.onSuccess();
                        } else {
                            System.out.println("No data to update to new user");
                            callback.onSuccess();
                        }
                    } else {
                        System.out.println("Get Data to update new user :: FAILED");
                        callback.onFailure(task.getException());

                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes all entries in one batch under ids "entity_master_{entityId}", for example
     * "entity_master_42", and records the matching ids in the old collection. Only after a
     * successful commit are the old documents deleted, one by one and without waiting; onSuccess
     * follows immediately. A failed commit leaves the old documents in place and passes the
     * exception to onFailure.
     */
    private static void writeMigratedData(ArrayList<FavouriteEntity> contibutions, FirebaseFirestore firestore, CollectionReference new_favourite_collection, CollectionReference favourite_collection, String old_user_id, String new_user_id, boolean is_user_id_saved, MigrationCallback callback) {
        ArrayList<DocumentReference> old_user_contributions = new ArrayList<>();
        WriteBatch batch = firestore.batch();
        for (FavouriteEntity contribution : contibutions) {
            String id = "entity_master_" + contribution.getEntityId();

            Map outputData = contribution.toMap();
            batch.set(new_favourite_collection.document(id), outputData);
            old_user_contributions.add(favourite_collection.document(id));
        }
        batch.commit().addOnCompleteListener(new OnCompleteListener() {
            @Override
            public void onComplete(Task task) {
                if (task.isSuccessful()) {
                    System.out.println("Data updated to new user");
                    for (DocumentReference delete_document : old_user_contributions) {
                        delete_document.delete().addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void unused) {
                            }
                        });
                    }
                    callback.onSuccess();
                } else {
                    System.out.println("Data updated to new user :: FAILED");
                    callback.onFailure(task.getException());
                }

            }
        });
    }

    /**
     * Deletes the old user's profile/login_info and one fixed document in app_collection under
     * user_detail; only successes are logged and failures are ignored.
     */
    private static void deleteOldUserData(FirebaseFirestore firestore, String old_user_id) {
        final CollectionReference user_detail_collection = firestore
                .collection("user_detail");

        final DocumentReference delete_login_info = user_detail_collection
                .document(old_user_id)
                .collection("profile")
                .document("login_info");

        final DocumentReference delete_app_id = user_detail_collection
                .document(old_user_id)
                .collection("app_collection")
                .document("8");

        delete_login_info.delete().addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                System.out.println("Old Data deleted reference:" + delete_login_info.getPath());
            }
        });
        delete_app_id.delete().addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                System.out.println("Old Data deleted reference1:" + delete_app_id.getPath());
            }
        });
    }


    /**
     * Reports onStart, then writes the contribution to Firestore, or to the local contributions
     * table when offline. The user id comes from FirebaseAuth, then from the "firebase_user_id"
     * preference; if both are null the path segment becomes the text "null".
     */
    public static void saveContribution(final Context context, final String class_name, final ContributionData contribution, final ContributionCallback callback) {
        System.out.println("Contribute FireStore : saveContributionToFireStore");
        callback.onStart();
        FirebaseFirestore firestore = GlobalApplication.getContributionFirestore();


        String category = "Geography_" + "8";
        String user_id = getUserId();

        if (user_id == null) {
            System.out.println("add user id from sharepreference." + ActionBarImplementation.getAppPreferences(context).getString("firebase_user_id", null));
            user_id = ActionBarImplementation.getAppPreferences(context).getString("firebase_user_id", null);


        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Date now = new Date();
        String strcompilet = simpleDateFormat.format(now);
        // The key joins the time in milliseconds, the field name with underscores turned into
        // hyphens, and the entity id with "_". Example: field "first_name" and entity 42 give
        // "T_first-name_42", where T is the time in milliseconds.
        String key = System.currentTimeMillis() + "_" + contribution.getFieldName().replace("_", "-") + "_" + contribution.getEntityId();


        DocumentReference document_reference = firestore.document("/user_contribution/android" + "/" + class_name
                + "/" + category + "/" + "users" + "/" + user_id + "/" + "contributions" + "/" + key + "/");
        // The display name is added as _user_name only when one is known.
        Map outputData = contribution.toMap();
        String user_name = getUserDisplayName();
        if (user_name != null) {
            outputData.put("_user_name", user_name);
        }

        Boolean isConnected = isConnectedOrNotify(context, false, "");
        /* If network connected, save data to Firestore. If not, save data to the local database. */
        if (isConnected) {
            // Listeners are scoped to the Activity, so context must be an Activity (the cast
            // throws otherwise) and the listeners are dropped once it stops. onSuccess fires only
            // on a successful completion; onFailure comes from the failure listener.
            document_reference.set(outputData).addOnCompleteListener(((Activity) context), new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    if (task.isSuccessful()) {
                        callback.onSuccess();
                        Log.d("FireStore", "Added contribution");
                        System.out.println("Contribute FireStore : Added contribution");
                    }
                }
            }).addOnFailureListener(((Activity) context), new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    callback.onFailure();
                    System.out.println("Contribute FireStore : Error adding contribution");
                    Log.w("FireStore", "Error adding contribution", e);
                }
            });
        } else {

            // Offline: the encoded data, entity id, class, key and field name are stored locally
            // and success is reported at once. _user_name is not stored, so
            // savePendingContributions adds the name current at upload time.
            String category_name = contribution.getEncodedData();
            System.out.println("Contribute FireStore : Added contribution in  db");
            StockDatabase.getInstance().insertContribution(category_name, contribution.getEntityId(), class_name, key, contribution.getFieldName(), "");
            callback.onSuccess();

        }
    }

    /**
     * Uploads locally stored contributions in one Firestore batch; a null list does nothing. The
     * batch commits as a whole: on success every local row in the list is deleted by id, and on
     * failure nothing is deleted and the error is only logged. When offline the batch is built but
     * never committed, so the rows stay for a later call.
     */
    public static void savePendingContributions(final Context context, final List pending_list) {
        System.out.println("Contribute FireStore : savePendingContributionToFireStore");
        if (pending_list != null) {
            FirebaseFirestore firestore = GlobalApplication.getContributionFirestore();


            WriteBatch batch = firestore.batch();

            String category = "Geography_" + "8";
            String user_id = getUserId();

            // Same user id fallback as saveContribution; a null id becomes the text "null" in the
            // path.
            if (user_id == null) {
                System.out.println("add user id from sharepreference. savePendingContributionToFireStoreOffline " + ActionBarImplementation.getAppPreferences(context).getString("firebase_user_id", null));
                user_id = ActionBarImplementation.getAppPreferences(context).getString("firebase_user_id", null);

            }

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date now = new Date();
            String strcompilet = simpleDateFormat.format(now);

            ArrayList<String> divide_with_pipe;
            ArrayList<String> divide_with_hash;
            ArrayList<Integer> keys = new ArrayList<>();
            ArrayList<String> text_death_table_hash = new ArrayList<>();
            ArrayList<Integer> contirbution_ids = new ArrayList<>();
            // Each element is cast to FirebaseContribution, and its encoded data is parsed back
            // into a map that keeps the order of the entries.
            for (FirebaseContribution contribution : ((List<FirebaseContribution>) pending_list)) {
                String deathable_table_str = contribution.getEncodedData();
                String class_name = contribution.getClassName();
                String key = contribution.getKey();
                Map pendingvalue = new LinkedHashMap();
                // Entries look like "key#value|key#value"; each key gets a lower-case first letter.
                if (deathable_table_str.contains("|") || deathable_table_str.contains("#")) {
                    { // a single "key#value" pair, without a pipe, splits the same way
                        divide_with_pipe = new ArrayList<>();
                        divide_with_pipe.addAll(Arrays.asList(deathable_table_str.split("\\|")));
                        for (int i = 0; i < divide_with_pipe.size(); i++) {
                            String s = divide_with_pipe.get(i);
                            String firstcharUpper = s.substring(0, 1).toLowerCase();
                            String r = firstcharUpper + s.substring(1);
                            divide_with_pipe.set(i, r);
                        }
                        String key1 = "";
                        String value = "";
                        // Example: "Name#Cat|Color#Black" becomes the segments "name#Cat" and
                        // "color#Black" and the map {name=Cat, color=Black}. key1 and value are
                        // not reset between segments, so a segment without "#" such as "size" is
                        // stored with the previous segment's value.
                        for (int i = 0; i < divide_with_pipe.size(); i++) {
                            String divide_str = (String) divide_with_pipe.get(i);

                            System.out.println(divide_str);
                            divide_with_hash = new ArrayList<>();
                            divide_with_hash.addAll(Arrays.asList(divide_str.split("#")));
                            // Within a segment, even-index parts are keys and odd-index parts
                            // values; only the last of each is put, so "a#1#b#2" stores b=2.
                            for (int j = 0; j < divide_with_hash.size(); j++) {
                                String divide_str1 = (String) divide_with_hash.get(j);
                                if (j % 2 == 0) {

                                    System.out.println("Split check : " + divide_str1);
                                    key1 = divide_str1;
                                } else {
                                    System.out.println("Split check : " + divide_str1);
                                    value = divide_str1;
                                }
                                System.out.println("Split check");
                            }
                            pendingvalue.put(key1, value);
                        }
                    }
                }

                String user_name = getUserDisplayName();
                if (user_name != null) {
                    pendingvalue.put("_user_name", user_name);
                }
                System.out.println("userName :- " + pendingvalue.get("_user_name"));

                contirbution_ids.add(contribution.getId());


                // The stored key names the document, so sending the same row again overwrites one
                // document rather than adding another.
                batch.set(firestore.document("/user_contribution" + "/" + "android" + "/" + class_name
                        + "/" + category + "/" + "users" + "/" + user_id + "/" + "contributions" + "/"
                        + key + "/"), pendingvalue);
            }

            // Checked after the batch is built; offline, nothing is sent or deleted.
            final Boolean net_connected = isConnectedOrNotify(context, false, "");
            if (net_connected) {
                batch.commit().addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        System.out.println("Spending Contribution  Added contribution");
                        System.out.println("Split check : Added contribution");
                        System.out.println("Contribute FireStore : Added contribution");

                        Log.d("Split check", "Added contribution");
                        if (contirbution_ids != null && contirbution_ids.size() > 0) {

                            for (int i = 0; i < contirbution_ids.size(); i++) {
                                StockDatabase.getInstance().deleteContribution(contirbution_ids.get(i));
                                System.out.println("delete all contribute data.");
                            }
                        }

                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        System.out.println("Split check : Error adding contribution");
                        Log.w("Split check", "Error adding contribution", e);

                    }
                });
            }
        }
    }

    /**
     * Writes one favourite to the user's favourite_collection as "entity_master_{id}", the same id
     * that deleteFavourite and syncFavourites use, so saving twice overwrites one document. Does
     * nothing without a user id, and the result is only logged.
     */
    public static void saveFavourite(final WordOfTheDay word, final String category_name) {
        final String user_id = getUserId();
        if (user_id != null) {
            try {
                final FirebaseFirestore firestore = GlobalApplication.getUserDataFirestore();
                final String favourite_id = "entity_master_" + word.getId();
                FavouriteEntity favourite = new FavouriteEntity();
                favourite.setEntityId(word.getId());
                favourite.setEntityName(word.getName());
                favourite.setEntityImage(word.getImage());
                favourite.setEntityTableName("entity_master");
                favourite.setAppName(category_name);
                favourite.setAppId("8");
                favourite.setGuestUser(FirebaseAuth.getInstance().getCurrentUser().isAnonymous() ? 1 : 0);

                final Map saved_data = favourite.toMap();
                firestore.collection("user_contribution")
                        .document("dict")
                        .collection("user_collection")
                        .document(user_id)
                        .collection("favourite_collection")
                        .document(favourite_id)
                        .set(saved_data)
                        .addOnCompleteListener(SyncState::logSaveResult);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void logSaveResult(Task t) {
        if (t.isSuccessful()) {
            System.out.println("Data saved word..");
        } else {
            System.out.println("Data not saved :" + t.getException());
        }
    }

    /**
     * Removes the document saveFavourite wrote for entity_id; without a user id it does nothing,
     * and the result is only logged.
     */
    public static void deleteFavourite(final int entity_id) {
        final String user_id = getUserId();
        if (user_id != null) {
            try {
                final FirebaseFirestore firestore = GlobalApplication.getUserDataFirestore();
                final String favourite_id = "entity_master_" + entity_id;
                firestore.collection("user_contribution")
                        .document("dict")
                        .collection("user_collection")
                        .document(user_id)
                        .collection("favourite_collection")
                        .document(favourite_id)
                        .delete()
                        .addOnCompleteListener(SyncState::logRemoveResult);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void logRemoveResult(Task t) {
        if (t.isSuccessful()) {
            System.out.println("Data saved word removed");
        } else {
            System.out.println("Data not saved :" + t.getException());
        }
    }

    /**
     * Replaces the default handler for uncaught exceptions on every thread with one that only
     * prints the stack trace; the handler in place before is not kept or called.
     */
    public static void installCrashHandler() {
        Thread.setDefaultUncaughtExceptionHandler((currentThread, throwable) -> handleUncaughtException(currentThread, throwable));
    }

    private static void handleUncaughtException(Thread currentThread, Throwable throwable) {
        throwable.printStackTrace();
    }

    /**
     * Converts with the display density and truncates: 10 dp at density 2.625 is 26.25 px,
     * returned as 26.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Shows the review flow at most 10 times, counted in the "myPref" key
     * sp_inapp_review_show_counter, and only while reviews are enabled. If the review request
     * fails, the store page opens instead. Example: at count 9 the flow launches and the count
     * becomes 10; later calls only log.
     */
    public static void promptInAppReview(final Context context, final String actionOrigin) {
        SharedPreferences shared_pref = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor sh_Pref_editor = shared_pref.edit();
        int inapp_review_show_counter = shared_pref.getInt("sp_inapp_review_show_counter", 0);
        System.out.println("InAppReview called, with count:" + inapp_review_show_counter);
        if (NetworkUtils.isReviewEnabled(context)) {
            if (inapp_review_show_counter < 10) {

                ReviewManager manager = ReviewManagerFactory.create(context);
                Task<ReviewInfo> request = manager.requestReviewFlow();
                request.addOnSuccessListener(reviewInfo -> launchInAppReview(sh_Pref_editor, inapp_review_show_counter, manager, context, reviewInfo)).addOnFailureListener(e -> openPlayStore(context, e));
            } else {
                System.out.println("InAppReview : Rate App : shown max times : " + inapp_review_show_counter);
            }
        }
    }

    /**
     * The count rises when the flow is launched, before its result is known; context must be an
     * Activity for launchReviewFlow.
     */
    private static void launchInAppReview(SharedPreferences.Editor shared_pref_editor, int inapp_review_show_counter, ReviewManager manager, Context context, ReviewInfo reviewInf) {
        shared_pref_editor.putInt("sp_inapp_review_show_counter", (inapp_review_show_counter + 1)).apply();

        Task<Void> flow = manager.launchReviewFlow((Activity) context, reviewInf);
        flow.addOnCompleteListener(task1 -> {
            logReviewResult(task1);
        });
    }

    private static void logReviewResult(Task task1) {
        if (task1.isSuccessful()) {
            System.out.println("InAppReview : Rate App : launchReviewFlow successful");
        } else {
            System.out.println("InAppReview : Rate App : launchReviewFlow not successful, exception:" + task1.getException());
        }
    }

    /**
     * Acts only when online; otherwise the default no-internet toast is shown. The market URI is
     * tried first, and when no app handles it the same package page opens as a web URL.
     */
    private static void openPlayStore(Context context, Exception e) {
        System.out.println("InAppReview : Rate App : task not successful, exception:" + e);
        Boolean isConnected = SyncState.isConnectedOrNotify(context, true, null);
        if (isConnected) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
            } catch (ActivityNotFoundException anfe) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
            }
        }
    }

    /**
     * Reads the "isExtracting" flag from "myPref"; false when it was never set.
     */
    public static boolean isExtracting(Context context) {
        SharedPreferences shared_pref = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
        if (shared_pref.getBoolean("isExtracting", false)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Looks up the download whose id startImageDownload stored under "downloadId" (0 if none).
     * True only while it is pending, running or paused; a finished, failed or unknown download, or
     * any exception, gives false.
     */
    public static boolean isImageDownloadActive(Context context) {
        SharedPreferences shared_pref = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
        boolean downloading = false;
        try {
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Query q = new DownloadManager.Query();
            q.setFilterById(shared_pref.getLong("downloadId", 0));
            Cursor cursor = downloadManager.query(q);
            if (cursor.moveToFirst()) {
                int status_index = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                if (DownloadManager.STATUS_PAUSED == cursor.getInt(status_index) || DownloadManager.STATUS_PENDING == cursor.getInt(status_index) || DownloadManager.STATUS_RUNNING == cursor.getInt(status_index)) {
                    downloading = true;
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return downloading;
    }


    /**
     * Starts SplashActivity only while its launchState is 0, with the clear-top and new-task
     * flags.
     */
    public static void navigateToSplash(Activity activity) {
        if (SplashActivity.launchState == 0) {
            Intent intent = new Intent().setClass(activity, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    /**
     * Same condition and steps as navigateToSplash.
     */
    public static void returnToSplash(Activity activity) {
        if (SplashActivity.launchState == 0) {
            Intent intent = new Intent().setClass(activity, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    /**
     * Shows a long, centred toast tinted for the theme in the SYSTEMDEFAULT preference: DARKMODE
     * or LIGHTMODE force that look, any other value follows the system night mode, and an
     * undefined night mode keeps the stock style. On recent Android releases getView() returns
     * null for text toasts; the NullPointerException is caught and the toast still shows unstyled.
     */
    public static void showToast(String msg, Context context) {
        SharedPreferences shared_pref = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);

        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        try {
            toast.setGravity(Gravity.CENTER, 0, 0);
            View view = toast.getView();

            //To change the Background of Toast
            TextView text = (TextView) view.findViewById(android.R.id.message);

            if (shared_pref.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
                System.out.println("Theme :  dark theme");
                text.setTextColor(context.getResources().getColor(ColorIds.toastTextDark));
                // SRC_IN keeps the background's shape and replaces its colour with the tint.
                view.getBackground().setColorFilter(context.getResources().getColor(ColorIds.toastBackgroundDark), PorterDuff.Mode.SRC_IN);
            } else if (shared_pref.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
                System.out.println("Theme : light theme");
                text.setTextColor(context.getResources().getColor(ColorIds.toastTextLight));
                view.getBackground().setColorFilter(context.getResources().getColor(ColorIds.toastBackgroundLight), PorterDuff.Mode.SRC_IN);
            } else {
                System.out.println("Theme : system default");
                if ((context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                    System.out.println("Theme : system default : dark theme");

                    text.setTextColor(context.getResources().getColor(ColorIds.toastTextDark));
                    view.getBackground().setColorFilter(context.getResources().getColor(ColorIds.toastBackgroundDark), PorterDuff.Mode.SRC_IN);
                } else if ((context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                    System.out.println("Theme : system default : light theme");

                    text.setTextColor(context.getResources().getColor(ColorIds.toastTextLight));
                    view.getBackground().setColorFilter(context.getResources().getColor(ColorIds.toastBackgroundLight), PorterDuff.Mode.SRC_IN);
                }

            }

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            System.out.println("Toast exception :- " + e);
        } catch (NullPointerException e) {
            e.printStackTrace();
            System.out.println("Toast exception :- " + e);
        }


        toast.show();
    }

    /**
     * Same theming as showToast, for a string resource id.
     */
    public static void showToastResource(int msg, Context context) {
        SharedPreferences shared_pref = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);

        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        try {
            toast.setGravity(Gravity.CENTER, 0, 0);
            View view = toast.getView();

            //To change the Background of Toast
            TextView text = (TextView) view.findViewById(android.R.id.message);

            if (shared_pref.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
                System.out.println("Theme :  dark theme");
                text.setTextColor(context.getResources().getColor(ColorIds.toastTextDark));
                view.getBackground().setColorFilter(context.getResources().getColor(ColorIds.toastBackgroundDark), PorterDuff.Mode.SRC_IN);
            } else if (shared_pref.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
                System.out.println("Theme : light theme");
                text.setTextColor(context.getResources().getColor(ColorIds.toastTextLight));
                view.getBackground().setColorFilter(context.getResources().getColor(ColorIds.toastBackgroundLight), PorterDuff.Mode.SRC_IN);
            } else {
                System.out.println("Theme : system default");
                if ((context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                    System.out.println("Theme : system default : dark theme");

                    text.setTextColor(context.getResources().getColor(ColorIds.toastTextDark));
                    view.getBackground().setColorFilter(context.getResources().getColor(ColorIds.toastBackgroundDark), PorterDuff.Mode.SRC_IN);
                } else if ((context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                    System.out.println("Theme : system default : light theme");

                    text.setTextColor(context.getResources().getColor(ColorIds.toastTextLight));
                    view.getBackground().setColorFilter(context.getResources().getColor(ColorIds.toastBackgroundLight), PorterDuff.Mode.SRC_IN);
                }

            }

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            System.out.println("Toast exception :- " + e);
        } catch (NullPointerException e) {
            e.printStackTrace();
            System.out.println("Toast exception :- " + e);
        }


        toast.show();
    }

    /**
     * Always LENGTH_LONG, since duration is not passed on to showToast.
     */
    public static void showToastMessage(Context context, String msg, int duration) {
        showToast(msg, context);
    }


    /**
     * True when an active network exists and reports itself connected; unlike isConnectedOrNotify
     * it shows nothing and catches no exceptions.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Returns true only for a connected active network. When not connected and show_message is
     * true, a toast shows msg, or the no-internet string when msg is null or blank. Any exception
     * is printed and gives false with no toast.
     */
    public static Boolean isConnectedOrNotify(Context context, Boolean show_message, String msg) {
        Boolean net_connected = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (!(activeNetworkInfo != null && activeNetworkInfo.isConnected())) {
                if (show_message) {
                    if (msg == null || msg.trim().equals("")) {
                        msg = context.getResources().getString(StringIds2.noInternetMessage);
                    }
                    showToast(msg, context);
                }
            } else {
                net_connected = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return net_connected;
    }

    /**
     * Null entries are skipped; a null array throws NullPointerException.
     */
    public static void setViewsEnabled(View[] arr, boolean enabled) {
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] != null) {
                if (enabled) {
                    arr[i].setEnabled(true);
                } else {
                    arr[i].setEnabled(false);
                }
            }
        }
    }


    /**
     * Scales the view to 80% and back over 450 ms, linearly. onStart and onEnd bracket the
     * animation; a cancel also reaches onAnimationEnd, so onEnd still runs.
     */
    public static void animatePulse(final View view, final AnimationCallback callback) {
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0.80f, 1f);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0.80f, 1f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, pvhX, pvhY);
        animator.setDuration(450).setInterpolator(new LinearInterpolator());

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                callback.onStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                callback.onEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    /**
     * A BitmapDrawable icon is returned as its own bitmap; an adaptive icon has its background and
     * foreground layered into a new bitmap of the layers' intrinsic size, without the launcher
     * mask. Any other drawable type, or an unknown package, gives null.
     */
    public static Bitmap getAppIcon(PackageManager packageManager, String package_name) {
        try {
            Drawable appIcon = packageManager.getApplicationIcon(package_name);
            if (appIcon instanceof BitmapDrawable) {
                return ((BitmapDrawable) appIcon).getBitmap();
            }
            if (appIcon instanceof AdaptiveIconDrawable) {
                Drawable backgroundDr = ((AdaptiveIconDrawable) appIcon).getBackground();
                Drawable foregroundDr = ((AdaptiveIconDrawable) appIcon).getForeground();
                Drawable[] drr = new Drawable[2];
                drr[0] = backgroundDr;
                drr[1] = foregroundDr;
                LayerDrawable layerDrawable = new LayerDrawable(drr);
                int width = layerDrawable.getIntrinsicWidth();
                int height = layerDrawable.getIntrinsicHeight();
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                layerDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                layerDrawable.draw(canvas);
                return bitmap;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Starts the image archive download only when none is active and no extraction is flagged;
     * otherwise a toast asks to try later. The file goes to the app's external files directory as
     * dbimages.zip, and the download id is saved so isImageDownloadActive can find it.
     */
    public static void startImageDownload(Context context) {

        if (!isImageDownloadActive(context) && !isExtracting(context)) {
            SharedPreferences sharedPreferences;
            try {
                sharedPreferences = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
                DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                DownloadManager.Request r = new DownloadManager.Request(Uri.parse("https://storage.example/dictionary-images/pet_animal.zip"));
                r.setDescription("Images");
                r.setTitle(context.getString(StringIds2.downloadTitle));
                r.setDestinationInExternalFilesDir(context, null, "dbimages.zip");

                long downloadId = manager.enqueue(r);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putLong("downloadId", downloadId);
                editor.apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showToast("Downloading in progress. Please try again later.", context);
        }
    }

    /**
     * Shows a cancelable, themed dialog with the sign-in message, an email sign-in action handled
     * by onSignInClicked and a Cancel action that only dismisses.
     */
    public static void showSignInDialog(Context context) {
        Dialog dialog=new Dialog(new ContextThemeWrapper(context, ThemeIds.dialogTheme));
        dialog.setContentView(LayoutIds.signInDialog);
        dialog.setCancelable(true);
        TextView dialog_message = (TextView) dialog.findViewById(StringIds.dialogMessage);
        TextView dialog_sign_in_email = (TextView) dialog.findViewById(StringIds.dialogSignInEmail);
        TextView dialog_cancel = (TextView) dialog.findViewById(StringIds.dialogCancel);
        dialog_message.setText(StringIds2.signInMessage);
        dialog_sign_in_email.setText("Sign in with Email");
        dialog_cancel.setText("Cancel");

         SharedPreferences shared_pref=context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = shared_pref.edit();

        dialog_cancel.setOnClickListener(view -> onCancelClicked(dialog, view));
        dialog_sign_in_email.setOnClickListener(view -> onSignInClicked(dialog,context,view));
        dialog.show();
    }

    /**
     * The sign-in screen opens when there is no user or isAnonymous() is true. Otherwise the dialog only
     * closes.
     */
    private static void onSignInClicked(Dialog dialog,Context context,View view) {
        dialog.dismiss();
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            //you are NOT logged in
            ActionBarImplementation.showSignInScreen(context);
        } else {
            if (FirebaseAuth.getInstance().getCurrentUser().isAnonymous()) {
                //you are logged in anonymously
                ActionBarImplementation.showSignInScreen(context);
            }
        }
    }

    private static void onCancelClicked(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * callbacks.onComplete is called first, before any work, so the outcome comes only from
     * onSuccess or onFailure. With no user id it fails at once. The given words are uploaded in
     * one batch as "entity_master_{id}" documents, and only after a successful commit is the
     * remote list read back and reconciled; with null or empty words the read starts directly.
     */
    public static void syncFavourites(ArrayList<WordOfTheDay> words, TaskCallbacks callbacks, String category_name) {
        callbacks.onComplete();
        final String user_id = getUserId();
        if (user_id != null) {
            final FirebaseFirestore firestore = GlobalApplication.getUserDataFirestore();
            WriteBatch batch = firestore.batch();
            if (words != null && words.size() > 0) {
                for (int i = 0; i < words.size(); i++) {
                    final String favourite_id = "entity_master_" + words.get(i).getId();
                    FavouriteEntity favourite = new FavouriteEntity();
                    favourite.setEntityId(words.get(i).getId());
                    favourite.setEntityName(words.get(i).getName());
                    favourite.setEntityImage(words.get(i).getImage());
                    favourite.setEntityTableName("entity_master");
                    favourite.setAppName(category_name);
                    favourite.setAppId("8");
                    favourite.setGuestUser(FirebaseAuth.getInstance().getCurrentUser().isAnonymous() ? 1 : 0);

                    final Map saved_data = favourite.toMap();
                    batch.set(firestore
                            .collection("user_contribution")
                            .document("dict")
                            .collection("user_collection")
                            .document(user_id)
                            .collection("favourite_collection")
                            .document(favourite_id), saved_data);
                }
                batch.commit().addOnCompleteListener(task -> onNonSyncIdsSaved(user_id, firestore, callbacks, task));
            } else {
                fetchFavourites(user_id, firestore, callbacks);
            }
        } else {
            callbacks.onFailure();
        }
    }

    /**
     * The fetch runs only when the batch committed; otherwise the callback gets onFailure.
     */
    private static void onNonSyncIdsSaved(String user_id, FirebaseFirestore firestore, TaskCallbacks callbacks, Task t) {
        if (t.isSuccessful()) {
            System.out.println("Data saved non sync ids");
        } else {
            System.out.println("Data not saved :" + t.getException());
            callbacks.onFailure();
            return;
        }
        fetchFavourites(user_id, firestore, callbacks);
    }

    /**
     * Runs on the main thread, posted from onFavouritesFetched after the reconcile.
     */
    private static void notifyFavouritesRefreshed(TaskCallbacks callbacks) {
        System.out.println("Favourites Refresh called");
        callbacks.onSuccess();
    }

}
