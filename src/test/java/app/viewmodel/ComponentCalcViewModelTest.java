package app.viewmodel;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.callback.LayoutView;
import app.model.CalculatorState;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ComponentCalcViewModelTest {

    private final List<LinearLayout> rows = new ArrayList<>();
    private String result;

    /** Series resistors add up without dropping fractions: 1.5 + 2.7 shows as 4 Ohms. */
    @Test
    public void resistorsInSeriesKeepFractionsOfEachValue() {
        Application app = RuntimeEnvironment.getApplication();
        LayoutView view = new LayoutView() {
            public void setLayout(LinearLayout layout) { rows.add(layout); }
            public void setResultVisible(boolean visible) { }
            public void refresh() { rows.clear(); }
            public void setResultText(String title) { result = title; }
            public void reset() { }
            public void showSettings(CalculatorState state) { }
        };
        ComponentCalcViewModel vm = new ComponentCalcViewModel(app, view);
        vm.init(app, new Intent().putExtra("title", "Resistors in Series"));
        vm.onCountChanged("2");
        ((EditText) rows.get(0).getChildAt(0)).setText("1.5");
        ((EditText) rows.get(1).getChildAt(0)).setText("2.7");
        vm.onCalculate(null, "2");
        assertEquals("4 Ohms", result);
    }
}
