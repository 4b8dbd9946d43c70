package com.seltavik.ld.dict.screens;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.material.navigation.NavigationView;
import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.activity.HomeActivity;
import com.seltavik.ld.dict.archit.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens a screen as a user does: from the entry of Home's drawer. */
final class Drawer {
    private Drawer() {
    }

    static Intent open(int itemId) {
        SplashActivity.launchState = 1;
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavigationView drawer = home.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(itemId, 0);
        return shadowOf(home).getNextStartedActivity();
    }
}
