/*
 * Walks a user from SearchActivity to the contribute and premium screens, building each next
 * screen from the intent the previous one started. search types a query, and openPremium taps the
 * first, locked result, confirms the dialog and returns the premium controller after idling the
 * main looper. The tests share static state through FirebaseAuth, StockDatabase, WordStore and
 * BillingClient, so start resets the purchases and the launch state before each test.
 */
package com.seltavik.ld.dict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.seltavik.ld.dict.activity.ContributeActivity;
import com.seltavik.ld.dict.activity.HomeActivity;
import com.seltavik.ld.dict.activity.SearchActivity;
import com.seltavik.ld.dict.archit.GlobalApplication;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.ui.activities.PremiumActivity;
import com.seltavik.ld.dict.archit.ui.activities.TermsDetailActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import app.binding.BaseNavigationDrawerBinding;
import app.data.WordOfTheDay;
import app.prefs.NetworkUtils;
import app.util.StockDatabase;
import app.util.WordStore;

/**
 * The contribute and premium screens, opened from Search as a user reaches them.
 */
@RunWith(RobolectricTestRunner.class)
public class ContributePremiumTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() {
        // With this set, starting an activity that is not declared in the manifest fails the test
        // instead of passing silently.
        shadowOf(app).checkActivities(true);
        SplashActivity.launchState = 1;
        // Otherwise, purchases recorded by one test would still be found by the restore in the
        // next test.
        BillingClient.clearPurchasesForTest();
    }

    /**
     * Results are filled from the text change itself. Callers reach the first row through
     * firstRow, which idles the looper and lays the list out.
     */
    private static SearchActivity search(String text) {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.search_edit_text)).setText(text);
        return search;
    }

    /** Taps the locked term "amplifier", then the dialog's Go premium. */
    private static ActivityController<PremiumActivity> openPremium(SearchActivity search) {
        // Tapping the locked row raises an AlertDialog, and its positive button is the one that
        // starts PremiumActivity.
        SearchFavouritesTest.firstRow(search.findViewById(R.id.results_recycler_view)).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The premium screen is built from the intent search started. Idling afterwards runs what
        // the screen posted while starting, so the caller sees its settled state.
        ActivityController<PremiumActivity> premium = Robolectric.buildActivity(PremiumActivity.class, shadowOf(search).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return premium;
    }

    @Test
    public void contributionToATermIsRefusedEmptyQueuedOfflineWithItsIdAndUploadedWhenHomeStartsOnline() {
        // The signed-in user's uid becomes part of the Firestore path the upload is read from
        // later.
        FirebaseAuth.getInstance().signInWithEmailAndPassword("writer@example.com", "secret1");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        SearchActivity search = search("transist");
        SearchFavouritesTest.firstRow(search.findViewById(R.id.results_recycler_view)).performClick();
        Robolectric.setupContentProvider(PicassoProvider.class);
        TermsDetailActivity detail = Robolectric.buildActivity(TermsDetailActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        // The binding of the content view's first child gives access to the close button, whose
        // click starts the ContributeActivity built below.
        BaseNavigationDrawerBinding controls = DataBindingUtil.getBinding(((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
        controls.closeButton.performClick();
        ContributeActivity contribute = Robolectric.buildActivity(ContributeActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();

        contribute.findViewById(R.id.contribute_submit).performClick();
        assertEquals(contribute.getString(R.string.contribute_empty_message), ShadowToast.getTextOfLatestToast());
        assertFalse(contribute.isFinishing());

        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // The active network is saved so it can be put back before Home starts. Setting it to null
        // makes the app see no connection.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ((EditText) contribute.findViewById(R.id.contribute_text)).setText("A semiconductor device that switches or amplifies a current.");
        contribute.findViewById(R.id.contribute_submit).performClick();
        // Offline, the submit still finishes the screen, and the contribution goes into the local
        // queue instead of Firestore.
        assertTrue(contribute.isFinishing());
        assertEquals(1, StockDatabase.getInstance().getPendingContributions().size());
        // The private static database field is read by reflection so the stored row's entity_id
        // can be compared with the id WordStore gives transistor.
        SQLiteDatabase userTables = ReflectionHelpers.getStaticField(StockDatabase.class, "database");
        try (Cursor row = userTables.rawQuery("select entity_id from firebase_contribution", null)) {
            row.moveToFirst();
            assertEquals(((WordOfTheDay) WordStore.getInstance().searchEntities("transistor", 0).get(0)).getId(), row.getInt(0));
        }

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Starting HomeActivity with the network back is what sends the queued contribution; the
        // idle lets that work finish before Firestore is read.
        Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        List<DocumentSnapshot> uploaded = GlobalApplication.getContributionFirestore()
                .collection("user_contribution/android/entity_master/Geography_8/users/" + uid + "/contributions").get().getResult().getDocuments();
        assertEquals(1, uploaded.size());
        assertEquals("Transistor", uploaded.get(0).get("entity_name"));
        assertEquals("A semiconductor device that switches or amplifies a current.", uploaded.get(0).get("definition"));
        assertTrue(StockDatabase.getInstance().getPendingContributions().isEmpty());
    }

    @Test
    public void lockedTermGoPremiumThenUpgradeRunsTheBillingFlowWhichLeavesTheUserFree() {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("buyer@example.com", "secret1");
        ActivityController<PremiumActivity> controller = openPremium(search("amplifier"));
        PremiumActivity premium = controller.get();
        View upgrade = premium.findViewById(R.id.premium_upgrade);

        // Play's purchase sheet opens: the screen waits for it with its buttons off.
        upgrade.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(upgrade.isEnabled());
        assertEquals(View.VISIBLE, premium.findViewById(R.id.premium_progress).getVisibility());

        // Back from the sheet unpaid, the offer is shown again.
        controller.pause().resume();
        // Pause and resume stand for leaving to the purchase sheet and coming back. With no
        // recorded purchase, resume must enable the button again, and the user stays free.
        assertTrue(upgrade.isEnabled());
        assertEquals(View.VISIBLE, upgrade.getVisibility());
        assertFalse(NetworkUtils.isPremium(premium));
        assertFalse(premium.isFinishing());
    }

    @Test
    public void recordedPurchaseThenRestoreMakesTheUserPremiumAndOpensTheLockedTerm() throws Exception {
        // The purchase is recorded before any screen opens, so the billing client already holds it
        // when restore queries; start clears it again before the next test.
        BillingClient.recordPurchaseForTest(new Purchase("{\"orderId\":\"GPA.8\",\"productId\":\"com.ma.dictionary.premiumuser\","
                + "\"purchaseTime\":1700000000000,\"purchaseToken\":\"tok8\"}", "sig"));
        SearchActivity search = search("amplifier");
        PremiumActivity premium = openPremium(search).get();
        // A free user is shown the interstitial ad; once premium, no longer.
        assertTrue(search.showInterstitialAd(search));

        // After restore, the ispremium flag in the myPref preferences is true, and the same
        // SearchActivity stops reporting an interstitial ad.
        premium.findViewById(R.id.premium_restore).performClick();
        assertTrue(app.getSharedPreferences("myPref", 0).getBoolean("ispremium", false));
        assertEquals(View.VISIBLE, premium.findViewById(R.id.premium_status).getVisibility());
        assertFalse(search.showInterstitialAd(search));

        // The same locked first row now starts TermsDetailActivity directly instead of the premium
        // dialog, and the title it shows is the term.
        SearchFavouritesTest.firstRow(search.findViewById(R.id.results_recycler_view)).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        Robolectric.setupContentProvider(PicassoProvider.class);
        TermsDetailActivity detail = Robolectric.buildActivity(TermsDetailActivity.class, next).setup().get();
        assertEquals("Amplifier", ((TextView) detail.findViewById(R.id.term_title)).getText().toString());
    }
}
