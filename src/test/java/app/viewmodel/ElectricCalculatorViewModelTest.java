/*
 * Checks that ElectricCalculatorViewModel, obtained through ViewModelProvider with
 * VolCurPowViewModelFactory, reports field state to its ModeView after each entered value. It then
 * checks that onCalculate fills the missing results into the same CableSizeInput record. The test
 * changes the object it passed to init and calls updateFieldEnabled after every change, so the
 * view model reads its values from that shared object.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.callback.ModeView;
import app.model.CableSizeInput;
import factories.VolCurPowViewModelFactory;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ElectricCalculatorViewModelTest {

    private CableSizeInput shown;
    /**
     * Both flags start true, so the assertFalse checks prove a callback really delivered false.
     * setReadOnly writes this flag and setSaved writes powerEnabled.
     */
    private boolean resistanceEnabled = true;
    private boolean powerEnabled = true;

    @Test
    public void voltageAndCurrentGiveResistanceAndPower() {
        Application app = RuntimeEnvironment.getApplication();
        ModeView view = new ModeView() {
            public void setLoading(boolean value) { }
            public void setSaved(boolean value) { powerEnabled = value; }
            public void loadRecord(CableSizeInput record) { shown = record; }
            public void reset() { }
            public void setReadOnly(boolean value) { resistanceEnabled = value; }
            public void setExpanded(boolean value) { }
        };
        ElectricCalculatorViewModel vm = new ViewModelProvider(new ViewModelStore(),
                new VolCurPowViewModelFactory(app, view)).get(ElectricCalculatorViewModel.class);
        CableSizeInput input = new CableSizeInput();
        vm.init(app, input, "Voltage Current Resistance Power");

        input.setVoltage("12");
        vm.updateFieldEnabled();
        input.setCurrent("2");
        vm.updateFieldEnabled();
        assertFalse(resistanceEnabled);
        assertFalse(powerEnabled);

        // Traced: 12 / 2 gives 6.0 for resistance and 12 × 2 gives 24.0 for power, both read from
        // the record passed to loadRecord.
        vm.onCalculate();
        assertEquals("6.0", shown.getResistance());
        assertEquals("24.0", shown.getPower());
    }
}
