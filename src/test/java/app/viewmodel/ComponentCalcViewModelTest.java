package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.activity.SimpleCalculationCalculators;
import com.seltavik.ld.dict.archit.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ComponentCalcViewModelTest {

    /** Series resistors add up without dropping fractions: 1.5 + 2.7 shows as 4.2 Ohms. */
    @Test
    public void resistorsInSeriesKeepFractionsOfEachValue() {
        SplashActivity.launchState = 1;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).checkActivities(true);
        // The intent the calculator list sends for this title.
        Intent intent = new Intent(app, SimpleCalculationCalculators.class)
                .putExtra("title", app.getString(R.string.calc_resistor_series));
        SimpleCalculationCalculators screen = Robolectric.buildActivity(SimpleCalculationCalculators.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.count_input)).setText("2");
        LinearLayout rows = screen.findViewById(R.id.layout_container);
        ((EditText) ((LinearLayout) rows.getChildAt(0)).getChildAt(0)).setText("1.5");
        ((EditText) ((LinearLayout) rows.getChildAt(1)).getChildAt(0)).setText("2.7");
        screen.findViewById(R.id.first_calculate_button).performClick();
        assertEquals("4.2 Ohms", ((TextView) screen.findViewById(R.id.first_result_text)).getText().toString());
    }

    /** Opens the calculator under a title as the calculator list does, enters the count and values and calculates. */
    private static SimpleCalculationCalculators calculate(int title, String count, String... values) {
        SplashActivity.launchState = 1;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).checkActivities(true);
        Intent intent = new Intent(app, SimpleCalculationCalculators.class).putExtra("title", app.getString(title));
        SimpleCalculationCalculators screen = Robolectric.buildActivity(SimpleCalculationCalculators.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.count_input)).setText(count);
        LinearLayout rows = screen.findViewById(R.id.layout_container);
        for (int i = 0; i < values.length; i++) {
            ((EditText) ((LinearLayout) rows.getChildAt(i)).getChildAt(0)).setText(values[i]);
        }
        screen.findViewById(R.id.first_calculate_button).performClick();
        return screen;
    }

    /** A count typed with leading zeros gives that many fields, and calculating then works: "0002" adds two resistors. */
    @Test
    public void aCountWithLeadingZerosCalculatesOverItsFields() {
        SimpleCalculationCalculators screen = calculate(R.string.calc_resistor_series, "0002", "1.5", "2.7");
        assertEquals("4.2 Ohms", ((TextView) screen.findViewById(R.id.first_result_text)).getText().toString());
    }

    /** A negative resistance is refused like any invalid value: 2 and -2 in parallel show no result. */
    @Test
    public void aNegativeResistanceShowsNoResult() {
        SimpleCalculationCalculators screen = calculate(R.string.calc_resistor_parallel, "2", "2", "-2");
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.result_layout).getVisibility());
    }
}
