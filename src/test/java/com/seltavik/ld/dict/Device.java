/*
 * Registers two activities with Robolectric's package manager so that implicit intents resolve
 * during tests. One is a chooser under the android package for ACTION_CHOOSER; the other is a
 * browser for https VIEW intents. It has to run before the tap whose intent needs either activity.
 */
package com.seltavik.ld.dict;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** What a device offers beside the app. */
public final class Device {
    private Device() {
    }

    /** A browser for https links and the system screen that resolves a chooser. */
    public static void addBrowserAndChooser() throws Exception {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName chooser = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        pm.addActivityIfNotPresent(chooser);
        IntentFilter choose = new IntentFilter(Intent.ACTION_CHOOSER);
        // startActivity treats an implicit intent as carrying CATEGORY_DEFAULT, so each filter
        // needs that category to match.
        choose.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(chooser, choose);
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        pm.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        pm.addIntentFilterForActivity(browser, web);
    }
}
