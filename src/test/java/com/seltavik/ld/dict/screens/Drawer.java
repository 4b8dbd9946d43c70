package com.seltavik.ld.dict.screens;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.material.navigation.NavigationView;
import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.activity.HomeActivity;
import com.seltavik.ld.dict.archit.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens a screen as a user does: from the entry of Home's drawer. */
public final class Drawer {
    private Drawer() {
    }

    /** Home, as the ready app shows it. */
    public static HomeActivity home() {
        SplashActivity.launchState = 1;
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Taps the entry of home's drawer and returns what it started. */
    public static Intent tap(HomeActivity home, int itemId) {
        NavigationView drawer = home.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity();
    }

    static Intent open(int itemId) {
        return tap(home(), itemId);
    }
}
