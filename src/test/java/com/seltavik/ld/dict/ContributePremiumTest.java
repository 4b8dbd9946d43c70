package com.seltavik.ld.dict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.prefs.NetworkUtils;
import app.util.StockDatabase;

/**
 * The contribute and premium screens, opened from Search as a user reaches them.
 */
@RunWith(RobolectricTestRunner.class)
public class ContributePremiumTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() {
        shadowOf(app).checkActivities(true);
        SplashActivity.launchState = 1;
        BillingClient.clearPurchasesForTest();
    }

    private static SearchActivity search(String text) {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.search_edit_text)).setText(text);
        return search;
    }

    private static View firstRow(SearchActivity search) {
        RecyclerView list = search.findViewById(R.id.results_recycler_view);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getChildAt(0);
    }

    /** Taps the locked term "amplifier", then the dialog's Go premium. */
    private static PremiumActivity openPremium(SearchActivity search) {
        firstRow(search).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return premium;
    }

    @Test
    public void contributionFromSearchIsRefusedEmptyQueuedOfflineAndUploadedWhenHomeStartsOnline() {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("writer@example.com", "secret1");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        SearchActivity search = search("flux gate");
        search.findViewById(R.id.contribute_button).performClick();
        ContributeActivity contribute = Robolectric.buildActivity(ContributeActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();

        contribute.findViewById(R.id.contribute_submit).performClick();
        assertEquals(contribute.getString(R.string.contribute_empty_message), ShadowToast.getTextOfLatestToast());
        assertFalse(contribute.isFinishing());

        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ((EditText) contribute.findViewById(R.id.contribute_text)).setText("A magnetometer built around a saturable core.");
        contribute.findViewById(R.id.contribute_submit).performClick();
        assertTrue(contribute.isFinishing());
        assertEquals(1, StockDatabase.getInstance().getPendingContributions().size());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        List<DocumentSnapshot> uploaded = GlobalApplication.getContributionFirestore()
                .collection("user_contribution/android/entity_master/Geography_8/users/" + uid + "/contributions").get().getResult().getDocuments();
        assertEquals(1, uploaded.size());
        assertEquals("flux gate", uploaded.get(0).get("entity_name"));
        assertEquals("A magnetometer built around a saturable core.", uploaded.get(0).get("definition"));
        assertTrue(StockDatabase.getInstance().getPendingContributions().isEmpty());
    }

    @Test
    public void lockedTermGoPremiumThenUpgradeLeavesTheUserFree() {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("buyer@example.com", "secret1");
        PremiumActivity premium = openPremium(search("amplifier"));
        assertEquals("Premium", ((TextView) premium.findViewById(R.id.premium_product)).getText().toString());
        assertEquals("$0.99", ((TextView) premium.findViewById(R.id.premium_price)).getText().toString());

        premium.findViewById(R.id.premium_upgrade).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(NetworkUtils.isPremium(premium));
        assertFalse(premium.isFinishing());
    }

    @Test
    public void recordedPurchaseThenRestoreMakesTheUserPremiumAndOpensTheLockedTerm() throws Exception {
        BillingClient.recordPurchaseForTest(new Purchase("{\"orderId\":\"GPA.8\",\"productId\":\"com.ma.dictionary.premiumuser\","
                + "\"purchaseTime\":1700000000000,\"purchaseToken\":\"tok8\"}", "sig"));
        SearchActivity search = search("amplifier");
        PremiumActivity premium = openPremium(search);

        premium.findViewById(R.id.premium_restore).performClick();
        assertTrue(app.getSharedPreferences("myPref", 0).getBoolean("ispremium", false));
        assertEquals(View.VISIBLE, premium.findViewById(R.id.premium_status).getVisibility());
        assertFalse(search.showInterstitialAd(search));

        firstRow(search).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        Robolectric.setupContentProvider(PicassoProvider.class);
        TermsDetailActivity detail = Robolectric.buildActivity(TermsDetailActivity.class, next).setup().get();
        assertEquals("Amplifier", ((TextView) detail.findViewById(R.id.term_title)).getText().toString());
    }
}
