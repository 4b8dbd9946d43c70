/*
 * Follows two routes into a term's detail screen: the word-of-the-day notification and the
 * favourites list. It checks that the first speaker tap speaks the term and that sharing offers a
 * chooser with text and a screenshot. setUp runs AsyncTask work inline and creates Picasso's
 * provider before each test. assertFirstSpeakerTapSays completes the TextToSpeech start by hand,
 * taps the first ToggleButton found in the window and reads the first spoken text.
 */
package com.seltavik.ld.dict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import com.seltavik.ld.dict.activity.FavoritesActivity;
import com.seltavik.ld.dict.activity.HomeActivity;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.ui.activities.TermsDetailActivity;
import com.seltavik.ld.dict.archit.ui.activities.TermsDetailLargeImageActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;

import app.data.WordOfTheDay;
import app.notify.wod.WordOfDayNotifier;
import app.util.StockDatabase;
import app.util.WordStore;

@RunWith(RobolectricTestRunner.class)
public class TermDetailTest {

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // AsyncTask background work runs on the calling thread, so the notifier's work is done
        // when execute returns. Only what it posts to the main looper still waits for the idle
        // below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // a device creates Picasso's provider at start; Robolectric only on demand
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void theWordOfTheDaySpeaksOnTheFirstTapAndItsBackKeepsHomeFromOpeningItAgain() {
        Context app = RuntimeEnvironment.getApplication();
        new WordOfDayNotifier(app).execute();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notifier's notification is looked up by id 2, and its content intent is what a tap
        // would deliver.
        Notification notification = shadowOf(nm).getNotification(2);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).create().get();
        // Home is built from the intent the splash started, and the notification extras make it
        // start the term detail straight away.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        Intent wod = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(TermsDetailActivity.class.getName(), wod.getComponent().getClassName());

        TermsDetailActivity detail = Robolectric.buildActivity(TermsDetailActivity.class, wod).setup().get();
        // The spoken word must equal the notification's title.
        assertFirstSpeakerTapSays(detail, shadowOf(notification).getContentTitle().toString());
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        // Home built again from the same intent (a rotation, or the task brought back) stays put.
        home.recreate();
        // Null means recreate did not start the word of the day a second time from the same
        // extras.
        assertNull(shadowOf(home.get()).getNextStartedActivity());
    }

    @Test
    public void aFavouriteOpensTheLargeImageDetailWhichSpeaksAndSharesItsTerm() throws Exception {
        // The app is marked as ready because this test builds FavoritesActivity directly, without
        // the splash.
        SplashActivity.launchState = 1;
        WordOfTheDay diode = (WordOfTheDay) WordStore.getInstance().searchEntities("diode", 0).get(0);
        StockDatabase.getInstance().insertCatWord(0, diode.getId());
        FavoritesActivity favourites = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        SearchFavouritesTest.firstRow(favourites.findViewById(R.id.favorites_recycler_view)).performClick();
        // Favourites starts the detail for a result, so its intent is read from the for-result
        // queue.
        Intent next = shadowOf(favourites).getNextStartedActivityForResult().intent;
        assertEquals(TermsDetailLargeImageActivity.class.getName(), next.getComponent().getClassName());

        TermsDetailLargeImageActivity detail = Robolectric.buildActivity(TermsDetailLargeImageActivity.class, next).setup().get();
        assertFirstSpeakerTapSays(detail, "Diode");

        // a device resolves the chooser to its system screen
        Device.addBrowserAndChooser();
        // clickMenuItem returns true when the activity handled the share item.
        assertTrue(shadowOf(detail).clickMenuItem(R.id.action_share));
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels inside the chooser as EXTRA_INTENT. Its text names the term,
        // and its stream is a content URI under the app's file provider authority.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Diode"));
        Uri screenshot = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(detail.getString(R.string.file_provider_authority), screenshot.getAuthority());
    }

    /** The speaker's first tap, once the engine is ready, reads the term's word first. */
    private static void assertFirstSpeakerTapSays(Activity detail, String word) {
        // 50 ms of simulated time lets the screen create its TextToSpeech before the last instance
        // is fetched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The engine's readiness is reported by calling its listener with SUCCESS directly, before
        // the tap.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        findToggle(detail.getWindow().getDecorView()).performClick();
        assertEquals(word, shadowOf(tts).getSpokenTextList().get(0));
    }

    /**
     * Searches depth-first in child order and returns the first ToggleButton it meets, or null
     * when the tree has none, in which case the caller's click throws.
     */
    private static ToggleButton findToggle(View view) {
        if (view instanceof ToggleButton) return (ToggleButton) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ToggleButton found = findToggle(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
