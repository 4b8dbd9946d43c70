/*
 * Checks the exit screen. A back press leaves it open, while either button closes it with
 * RESULT_OK and an "is_to_app_exit" extra that tells whether to leave. The shared
 * GlobalApplication.isAppActive flag is set first; the negative button must keep it and the
 * positive button must clear it.
 */
package com.seltavik.ld.dict.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.activity.AppExitActivity;
import com.seltavik.ld.dict.archit.GlobalApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest {

    private static AppExitActivity answer(int buttonId) {
        AppExitActivity exit = Robolectric.buildActivity(AppExitActivity.class).setup().get();
        // Back alone must not close the screen; only a button answers it.
        exit.onBackPressed();
        assertFalse(exit.isFinishing());
        exit.findViewById(buttonId).performClick();
        assertTrue(exit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(exit).getResultCode());
        return exit;
    }

    @Test
    public void yesLeavesTheAppAndNotNowStays() {
        GlobalApplication.isAppActive = true;
        // Each getBooleanExtra default is the opposite of the expected value, so a missing extra
        // fails the check.
        assertFalse(shadowOf(answer(R.id.negative_button)).getResultIntent().getBooleanExtra("is_to_app_exit", true));
        assertTrue(GlobalApplication.isAppActive);
        assertTrue(shadowOf(answer(R.id.positive_button)).getResultIntent().getBooleanExtra("is_to_app_exit", false));
        assertFalse(GlobalApplication.isAppActive);
    }
}
