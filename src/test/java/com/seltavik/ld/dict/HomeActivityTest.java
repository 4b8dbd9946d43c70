/*
 * Drives HomeActivity's buttons and back key. tap clicks a button, advances the main looper and
 * pops the intent the click started, so each assertion sees only its own button's intent.
 * Preconditions for single buttons are set up after the home screen exists and before the taps.
 */
package com.seltavik.ld.dict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.seltavik.ld.dict.activity.AppExitActivity;
import com.seltavik.ld.dict.activity.FavoritesActivity;
import com.seltavik.ld.dict.activity.FeatureDialog;
import com.seltavik.ld.dict.activity.HomeActivity;
import com.seltavik.ld.dict.activity.SelectQuizTypeAndCatActivity;
import com.seltavik.ld.dict.archit.ui.activities.CategoriesActivity;
import com.seltavik.ld.dict.screens.Drawer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.util.StockDatabase;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /** Taps a home button, lets its pulse end, and returns what it started. */
    private Intent tap(HomeActivity home, int buttonId) {
        home.findViewById(buttonId).performClick();
        // Advances simulated time by 500 ms so that delayed work posted by the click runs before
        // the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void eachHomeButtonOpensItsScreen() throws Exception {
        HomeActivity home = Drawer.home();
        // Favourites opens only once a favourite is stored (the first start as a guest clears them).
        StockDatabase.getInstance().insertCatWord(0, 1);
        // The device has a browser for the store's page of the maker's other apps.
        Device.addBrowserAndChooser();
        assertEquals(CategoriesActivity.class.getName(), tap(home, R.id.categories_button).getComponent().getClassName());
        assertEquals(FeatureDialog.class.getName(), tap(home, R.id.featured_button).getComponent().getClassName());
        // The other-apps button starts an implicit VIEW intent, so its action is checked instead
        // of a component. It resolves through the browser that Device registered.
        assertEquals(Intent.ACTION_VIEW, tap(home, R.id.other_apps_button).getAction());
        assertEquals(FavoritesActivity.class.getName(), tap(home, R.id.favourites_button).getComponent().getClassName());
        assertEquals(SelectQuizTypeAndCatActivity.class.getName(), tap(home, R.id.quiz_button).getComponent().getClassName());
    }

    @Test
    public void backOpensTheExitScreenAndItsYesLeavesTheApp() {
        HomeActivity home = Drawer.home();
        home.onBackPressed();
        // Back starts the exit screen for a result rather than finishing home.
        Intent exit = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(AppExitActivity.class.getName(), exit.getComponent().getClassName());

        // Sending back RESULT_OK with is_to_app_exit true stands for the exit screen's yes, and
        // home finishes on it.
        shadowOf(home).receiveResult(exit, Activity.RESULT_OK, new Intent().putExtra("is_to_app_exit", true));
        assertTrue(home.isFinishing());
    }
}
