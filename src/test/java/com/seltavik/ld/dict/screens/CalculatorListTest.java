/*
 * Tests for the calculator list that Home's drawer opens. They check that the rows show the title
 * array in order, and that a row opens its calculator with that title and a navigation icon. They
 * also check that a second touch is ignored for a while after the first, that a lone minus sign
 * gets the invalid-value toast, and that a calculator built before launch goes to the splash. Rows
 * are reached by scrolling the RecyclerView to a position and idling the main looper so that
 * position's view holder is bound.
 */
package com.seltavik.ld.dict.screens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.activity.CalculatorsListActivity;
import com.seltavik.ld.dict.activity.DifferentialPressureCalActivity;
import com.seltavik.ld.dict.activity.HorsePowerWattCal;
import com.seltavik.ld.dict.activity.OhmLawCalActivity;
import com.seltavik.ld.dict.archit.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CalculatorListTest {

    /** Home's drawer item opens the list the program shows. */
    private CalculatorsListActivity openFromDrawer() {
        CalculatorsListActivity list = Robolectric.buildActivity(CalculatorsListActivity.class, Drawer.open(R.id.nav_calculators)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private View row(CalculatorsListActivity list, int position) {
        RecyclerView view = list.findViewById(R.id.calculators_list);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // list scrolls to the row and idles before the lookup.
        view.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theListShowsTheTitlesAndATapOpensThatCalculatorUnderItsTitle() {
        CalculatorsListActivity list = openFromDrawer();
        String[] titles = list.getResources().getStringArray(R.array.calculator_titles);
        String[] shown = new String[titles.length];
        for (int i = 0; i < titles.length; i++) {
            // Each row's item view is itself the TextView that shows the title.
            shown[i] = ((TextView) row(list, i)).getText().toString();
        }
        assertArrayEquals(titles, shown);

        // Row 8 is the Ohm's Law entry, as the next assertions require.
        row(list, 8).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(OhmLawCalActivity.class.getName(), intent.getComponent().getClassName());
        OhmLawCalActivity calculator = Robolectric.buildActivity(OhmLawCalActivity.class, intent).setup().get();
        Toolbar toolbar = calculator.findViewById(R.id.toolbar);
        assertEquals("Ohm's Law", toolbar.getTitle().toString());
        assertNotNull(toolbar.getNavigationIcon());
    }

    /** Taps the row on screen as a finger does: down and up at its centre. */
    private void touch(CalculatorsListActivity list, View row) {
        RecyclerView view = list.findViewById(R.id.calculators_list);
        // getLeft and getTop are relative to the RecyclerView, which is the view that receives the
        // events, so the centre is in its coordinates.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP 50 ms apart go through the list's touch handling as a short press, and
        // do not call the row's click listener directly.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSecondTapWaitsUntilTheFirstCalculatorHasOpened() {
        CalculatorsListActivity list = openFromDrawer();
        View first = row(list, 0);
        touch(list, first);
        // getNextStartedActivity also removes the intent it returns, so a later null means the
        // second touch started nothing new.
        assertNotNull(shadowOf(list).getNextStartedActivity());
        touch(list, first);
        assertNull(shadowOf(list).getNextStartedActivity());

        // Moving the looper clock 1200 ms ahead passes the time in which touches are ignored, so
        // the third touch starts a calculator again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        touch(list, first);
        assertNotNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void aLoneMinusSignInThePowerConverterGetsTheInvalidValueToast() {
        CalculatorsListActivity list = openFromDrawer();
        row(list, 5).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        HorsePowerWattCal calculator = Robolectric.buildActivity(HorsePowerWattCal.class, intent).setup().get();
        ((EditText) ((ViewGroup) calculator.findViewById(R.id.hp_input_layout)).getChildAt(2)).setText("-");
        ((ViewGroup) calculator.findViewById(R.id.hp_buttons_layout)).getChildAt(0).performClick();
        // A lone "-" is not a number, so the button must show the invalid-value message rather
        // than a result.
        assertEquals(calculator.getString(R.string.calc_invalid_value_message), ShadowToast.getTextOfLatestToast());
    }

    /** Restored before the app is ready, a calculator hands over to the splash screen and builds nothing. */
    @Test
    public void aCalculatorRestoredBeforeTheAppIsReadyOnlyGoesToTheSplash() {
        CalculatorsListActivity list = openFromDrawer();
        row(list, 13).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        SplashActivity.launchState = 0;
        // Only create() runs, because the activity finishes in onCreate; launchState goes back to
        // 1 straight after so the rest of the test sees a launched app.
        DifferentialPressureCalActivity calculator = Robolectric.buildActivity(DifferentialPressureCalActivity.class, intent).create().get();
        SplashActivity.launchState = 1;
        assertTrue(calculator.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(calculator).getNextStartedActivity().getComponent().getClassName());
        // A null toolbar shows that no layout was inflated.
        assertNull(calculator.findViewById(R.id.toolbar));
    }
}
