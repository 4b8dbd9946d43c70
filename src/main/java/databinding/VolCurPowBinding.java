/*
 * Abstract binding of the voltage, current, resistance and power calculator screen. A subclass
 * supplies the calculate button, four input fields and the themed layout through the protected
 * constructor and implements the two setters for the form model and ElectricCalculatorViewModel.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.model.CableSizeInput;
import app.viewmodel.ElectricCalculatorViewModel;
import binding.CalcBinding;

/** Binding of activity_voltage_current_resistance_power_cal (variables data, viewModel). */
public abstract class VolCurPowBinding extends CalcBinding {

    /**
     * calculateButton is the only button exposed here; each EditText holds one of the four
     * electrical quantities.
     */
    public final Button calculateButton;
    public final EditText voltageInput;
    public final EditText currentInput;
    public final EditText resistanceInput;
    public final EditText powerInput;
    public final LinearLayout themeLayout;

    /**
     * Protected fields for the subclass that implements setData and setViewModel.
     */
    protected CableSizeInput mData;
    protected ElectricCalculatorViewModel mViewModel;

    protected VolCurPowBinding(Object component, View root, Button calculateButton,
                               EditText voltageInput, EditText currentInput, EditText resistanceInput,
                               EditText powerInput, LinearLayout themeLayout) {
        super(component, root);
        this.calculateButton = calculateButton;
        this.voltageInput = voltageInput;
        this.currentInput = currentInput;
        this.resistanceInput = resistanceInput;
        this.powerInput = powerInput;
        this.themeLayout = themeLayout;
    }

    public abstract void setData(CableSizeInput data);

    public abstract void setViewModel(ElectricCalculatorViewModel viewModel);
}
