/*
 * Builds BernoulliViewModel around a view stub that keeps the last input it is handed. The test
 * fills every field but one, calls onCalculate and checks the result text the stub received; init
 * has to run before onCalculate.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.callback.BernoulliView;
import app.model.BernoulliInput;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BernoulliViewModelTest {

    private BernoulliInput shown;

    /** Water speeding up from 2 to 4 m/s at the same height loses 6000 Pa. */
    @Test
    public void emptyFieldIsSolvedFor() {
        Application app = RuntimeEnvironment.getApplication();
        BernoulliViewModel vm = new BernoulliViewModel(app, new BernoulliView() {
            public void onInputChanged(BernoulliInput value) { shown = value; }
            public void reset() { }
        });
        // The expected value traces as 101325 + ½ · 1000 · (2² − 4²) = 101325 − 6000 = 95325, with
        // the empty fourth argument being the field filled in.
        vm.init(app, new BernoulliInput("101325", "2", "0", "", "4", "0", "1000", null), "Bernoulli");
        vm.onCalculate();
        assertEquals("P2 = 95325.0 Pa", shown.getResult());
    }
}
