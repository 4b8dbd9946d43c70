/*
 * Runs ResistorCalcViewModel against a SpinnerAdapterView stub whose index queries return fixed
 * numbers and which keeps the BernoulliInput passed to bindInputs. The test then presses calculate
 * and reads both result strings from that object.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.ArrayAdapter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.callback.SpinnerAdapterView;
import app.model.BernoulliInput;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResistorCalcViewModelTest {

    private BernoulliInput shown;

    /** Yellow, Violet, Gold multiplier, Gold tolerance: 47 / 10 ohms at 5 %. */
    @Test
    public void goldMultiplierDividesAndGoldToleranceIsFivePercent() {
        Application app = RuntimeEnvironment.getApplication();
        // Every getter answers with a constant, so the computed bands depend only on these
        // returns; changing any of them changes the expected strings.
        SpinnerAdapterView view = new SpinnerAdapterView() {
            public void bindInputs(BernoulliInput inputs) { shown = inputs; }
            public void setAdapters(ArrayAdapter a1, ArrayAdapter a2, ArrayAdapter a3, ArrayAdapter a4) { }
            public int getDefaultIndex() { return 5; }
            public int getSpinnerMode() { return 8; }
            public int getItemCount() { return 9; }
            public int getSelectedIndex() { return 3; }
            public void reset() { }
        };
        ResistorCalcViewModel vm = new ResistorCalcViewModel(app, view);
        vm.init(app, new BernoulliInput(), "Resistor Color Code");
        vm.onCalculateClicked();
        // 4.7 is 47 divided by 10, shown with the unit in lower case.
        assertEquals("4.7 ohms", shown.getFirstResult());
        assertEquals("5%", shown.getSecondResult());
    }
}
