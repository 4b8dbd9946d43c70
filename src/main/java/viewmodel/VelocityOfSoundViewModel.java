/*
 * Reads three numbers from the shared BernoulliInput, computes the speed of sound with the molar
 * gas constant, and writes the rounded value and its unit back before notifying the view. A
 * missing or unparsable value ends with the mandatory-fields toast, a zero or negative one with
 * the invalid-value toast, and in both cases the input is left unchanged.
 */
package viewmodel;

import android.app.Application;

import app.callback.BernoulliView;
import app.model.BernoulliInput;
import app.res.StringIds2;
import app.viewmodel.FormulaViewModel;

/**
 * Velocity of sound in an ideal gas, v = √(γ·R·T / M), from the adiabatic index γ, the absolute
 * temperature T in kelvin and the molar mass M in kg/mol.
 */
public class VelocityOfSoundViewModel extends FormulaViewModel<BernoulliInput, BernoulliView> {

    /**
     * Molar gas constant R in J/(mol·K).
     */
    private static final double GAS_CONSTANT = 8.314462618;

    public VelocityOfSoundViewModel(Application application, BernoulliView view) {
        super(application, view);
    }

    public void onCalculate() {
        logCalculate();
        try {
            double gamma = Double.parseDouble(input.getFirstInput());
            double temperature = Double.parseDouble(input.getSecondInput());
            double molarMass = Double.parseDouble(input.getThirdInput());
            // Rejecting zero and negative values before the division and square root keeps NaN and
            // infinity out of the result.
            if (gamma <= 0 || temperature <= 0 || molarMass <= 0) {
                showToast(context.getString(StringIds2.invalidValueMessage));
                return;
            }
            // Worked example: air with γ 1.4, T 293.15 K and M 0.02897 kg/mol gives √(1.4 · 8.314
            // · 293.15 / 0.02897) ≈ 343.2 m/s.
            double velocity = Math.sqrt(gamma * GAS_CONSTANT * temperature / molarMass);
            // Math.round returns a long, and dividing by 100.0 turns it back into a two-decimal
            // double: 343.2123 becomes 34321, then 343.21.
            input.setResult("" + Math.round(velocity * 100.0) / 100.0);
            input.setResultUnit("m/s");
            view.onInputChanged(input);
        } catch (NumberFormatException | NullPointerException e) {
            showToast(context.getString(StringIds2.mandatoryFieldsMessage));
        }
    }

    /**
     * Only the view is asked to reset; the model's result and inputs are left as they are here.
     */
    public void onReset() {
        view.reset();
    }
}
