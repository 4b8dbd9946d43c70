/*
 * Robolectric tests that drive SyncState with Firebase and billing on the main looper. One saves a
 * favourite to Firestore, clears local user data and syncs it back; the other restores purchases
 * twice, before and after a purchase is recorded, and checks the premium flag. Both use
 * DataLayerTest's fresh application, and an @After hook clears recorded purchases between tests.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.seltavik.ld.dict.archit.GlobalApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.billing.BillingCallback;
import app.callback2.TaskCallbacks;
import app.data.WordOfTheDay;
import app.prefs.NetworkUtils;

/**
 * Favourite sync and purchase restore, through SyncState and FirebaseHelper
 * on the Firebase and Play Billing stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = DataLayerTest.FreshApp.class)
public class SyncStateTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Signs in with a fixed password and returns the uid; reading getCurrentUser() straight after
     * the call expects sign-in to have completed synchronously here.
     */
    private String signIn(String email) {
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret1");
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    @Test
    public void savedFavouriteLandsInFirestoreAndComesBackOnTheNextSync() throws Exception {
        String uid = signIn("fav@example.com");
        WordOfTheDay word = (WordOfTheDay) WordStore.getInstance().searchEntities("torque", 0).get(0);
        StockDatabase.getInstance().insertCatWord(0, word.getId());
        SyncState.saveFavourite(word, "Dictionary");
        // The document sits under the user's uid in favourite_collection, named entity_master_
        // plus the term id; getResult() right after get() expects the task to be finished.
        DocumentSnapshot stored = GlobalApplication.getUserDataFirestore()
                .document("user_contribution/dict/user_collection/" + uid + "/favourite_collection/entity_master_" + word.getId()).get().getResult();
        assertEquals(word.getName(), stored.get("entity_name"));

        // Clearing local user data first means the favourite can come back only by syncing it down
        // from Firestore.
        StockDatabase.getInstance().clearUserData();
        boolean[] synced = {false};
        SyncState.syncFavourites(new ArrayList<>(), new TaskCallbacks() {
            public void onSuccess() { synced[0] = true; }
            public void onFailure() { }
            public void onComplete() { }
        }, "Dictionary");
        // Sync finishes asynchronously: each round advances the main looper by 50 ms and sleeps 10
        // ms for other threads, giving up after 100 rounds, about 5 s of looper time, before the
        // assertion.
        for (int i = 0; i < 100 && !synced[0]; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(synced[0]);
        assertTrue(StockDatabase.getInstance().getFavorites().contains(word.getId()));
    }

    /** The screen that restores purchases receives the billing updates. */
    static class BillingScreen extends ContextWrapper implements BillingCallback {
        /**
         * Wraps the application so one object is both a Context and a BillingCallback; it is
         * passed to getInstance and to checkInAppPurchases, and ignores purchase updates.
         */
        BillingScreen(Application app) { super(app); }
        public void onPurchasesUpdated(BillingResult billingResult, List purchases) { }
    }

    @After
    public void forgetPurchases() {
        // Without this, a purchase recorded by one test would still be found by the next test's
        // restore.
        BillingClient.clearPurchasesForTest();
    }

    @Test
    public void restoreLeavesUserUnpaidUntilAPurchaseIsRecorded() throws Exception {
        signIn("buyer@example.com");
        BillingScreen screen = new BillingScreen(app);
        // Marks the user signed in before restoring purchases.
        NetworkUtils.setSignedIn(screen, true);
        SyncState.getInstance(screen).checkInAppPurchases(screen);
        // With no purchase recorded, restore leaves the premium flag false.
        assertFalse(NetworkUtils.isPremium(screen));

        // Records a purchase from a JSON body and signature; the same restore call made again then
        // turns the premium flag on.
        BillingClient.recordPurchaseForTest(new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"com.ma.dictionary.premiumuser\","
                + "\"purchaseTime\":1700000000000,\"purchaseToken\":\"tok\"}", "sig"));
        SyncState.getInstance(screen).checkInAppPurchases(screen);
        assertTrue(NetworkUtils.isPremium(screen));
    }
}
