/*
 * Checks the cold start path. SplashActivity with launchState 0 prepares the database file and
 * passes the notification extras on to HomeActivity, which then stays open. A second test checks
 * that, with the launch state at 1, the drawer's search item opens SearchActivity.
 */
package com.seltavik.ld.dict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.material.navigation.NavigationView;
import com.seltavik.ld.dict.activity.HomeActivity;
import com.seltavik.ld.dict.archit.GlobalApplication;
import com.seltavik.ld.dict.archit.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashPreparesTheAppAndOpensHomeWithTheNotificationExtras() {
        // 0 is the state before the splash has run; the database file check at the end depends on
        // the splash doing its preparation in this state.
        SplashActivity.launchState = 0;
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent notification = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("fromWOD", true).putExtra("wordsid", 7).putExtra("title", "Word of the Day")
                .putExtra("fromGcm", true).putExtra("entityId", "42");
        // Only create is run, because the splash starts home and finishes during onCreate, as the
        // asserts right after it show.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, notification).create().get();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Each extra from the notification intent must reach home unchanged and with its type
        // kept: boolean, int or string.
        assertTrue(next.getBooleanExtra("fromWOD", false));
        assertEquals(7, next.getIntExtra("wordsid", 0));
        assertEquals("Word of the Day", next.getStringExtra("title"));
        assertTrue(next.getBooleanExtra("fromGcm", false));
        assertEquals("42", next.getStringExtra("entityId"));
        assertTrue(splash.isFinishing());
        assertTrue(new File(GlobalApplication.databasePath).exists());

        // Home reads the same "app ready" field, so it stays instead of going back to the splash.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertFalse(home.isFinishing());
    }

    @Test
    public void theDrawerOpensTheChosenScreen() {
        SplashActivity.launchState = 1;
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavigationView drawer = home.findViewById(R.id.nav_view);
        // The menu item is passed straight to onNavigationItemSelected, so no drawer has to be
        // opened or animated.
        home.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_search));
        // The class is named by a string, so renaming SearchActivity means changing this literal
        // too.
        assertEquals("com.seltavik.ld.dict.activity.SearchActivity", shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
