package app.viewmodel;

import android.app.Application;

import app.callback.BernoulliView;
import app.model.BernoulliInput;
import app.res.StringIds2;

/**
 * Differential pressure across the two taps of a closed tank: liquid level h (first value),
 * density ρ (second), pressure above the liquid P (third) and the heights of the + and − taps
 * (fourth, fifth). Each tap sees P + ρ·g·(h − tap height) while it is below the level, else P;
 * the result (sixth value) gives both and their difference.
 */
public class DifferentialPressureViewModel extends FormulaViewModel<BernoulliInput, BernoulliView> {

    private static final double GRAVITY = 9.81;

    public DifferentialPressureViewModel(Application application, BernoulliView view) {
        super(application, view);
    }

    /**
     * The screen calls this with the rebuilt model from onInputChanged, which clears the result:
     * the result is worked out here, and left empty while a field is missing.
     */
    public void calculate(BernoulliInput input) {
        this.input = input;
        String result = result(false);
        if (result != null) {
            input.setSixthValue(result);
        }
    }

    private static double round(double value) {
        return Math.round(value * 100.0) / 100.0;
    }

    /** The result text, or null (with a toast when report is set) while a value is missing or invalid. */
    private String result(boolean report) {
        try {
            double level = Double.parseDouble(input.getFirstValue());
            double density = Double.parseDouble(input.getSecondValue());
            double pressure = Double.parseDouble(input.getThirdValue());
            double plusTap = Double.parseDouble(input.getFourthValue());
            double minusTap = Double.parseDouble(input.getFifthValue());
            if (density <= 0 || level < 0) {
                if (report) {
                    showToast(context.getString(StringIds2.invalidValueMessage));
                }
                return null;
            }
            double plus = pressure + density * GRAVITY * Math.max(0, level - plusTap);
            double minus = pressure + density * GRAVITY * Math.max(0, level - minusTap);
            return "P+ = " + round(plus) + " Pa\nP- = " + round(minus) + " Pa\nDifferential pressure = "
                    + round(plus - minus) + " Pa";
        } catch (NumberFormatException | NullPointerException e) {
            if (report) {
                showToast(context.getString(StringIds2.mandatoryFieldsMessage));
            }
            return null;
        }
    }

    /** Checks the fields, then hands the model to the screen, which rebinds it and calls calculate. */
    public void onCalculate() {
        logCalculate();
        if (result(true) != null) {
            view.onInputChanged(input);
        }
    }

    public void onReset() {
        view.onInputChanged(new BernoulliInput());
        view.reset();
    }
}
