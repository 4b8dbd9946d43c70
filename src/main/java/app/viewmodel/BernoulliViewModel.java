/*
 * Solves Bernoulli's equation for the one field left empty. onCalculate reads the six fields and
 * the density from the stored input, sums the known pressure, kinetic and height terms for each
 * side, and inverts the missing term from the imbalance. The result text is written into the input
 * and pushed to the screen through onInputChanged. init from FormulaViewModel must have set the
 * context and input before onCalculate runs.
 */
package app.viewmodel;

import android.app.Application;

import app.callback.BernoulliView;
import app.model.BernoulliInput;
import app.res.StringIds2;

/**
 * Bernoulli's equation P1 + ½ρv1² + ρgh1 = P2 + ½ρv2² + ρgh2. The user fills the density and all
 * but one of the six pressure, velocity and height fields; the empty one is solved for.
 */
public class BernoulliViewModel extends FormulaViewModel<BernoulliInput, BernoulliView> {

    private static final double GRAVITY = 9.81;
    /**
     * Indexes 0–2 belong to side 1 and 3–5 to side 2. Within a side, index % 3 picks pressure,
     * velocity or height, and that same value indexes UNITS.
     */
    private static final String[] NAMES = {"P1", "v1", "h1", "P2", "v2", "h2"};
    private static final String[] UNITS = {" Pa", " m/s", " m"};

    public BernoulliViewModel(Application application, BernoulliView view) {
        super(application, view);
    }

    /**
     * Only stores the model: the screen calls this from onInputChanged, which this view model
     * itself triggers after calculating.
     */
    public void calculate(BernoulliInput input) {
        this.input = input;
    }

    public void onCalculate() {
        logCalculate();
        String[] fields = {input.getPressure1(), input.getVelocity1(), input.getHeight1(),
                input.getPressure2(), input.getVelocity2(), input.getHeight2()};
        double[] values = new double[6];
        // Stays -1 until an empty field is found; a second empty field aborts with a toast, so at
        // most one unknown leaves the loop.
        int unknown = -1;
        try {
            double density = Double.parseDouble(input.getDensity());
            for (int i = 0; i < 6; i++) {
                if (fields[i] == null || fields[i].length() == 0) {
                    if (unknown >= 0) {
                        showToast("Leave only the value to find empty.");
                        return;
                    }
                    unknown = i;
                } else {
                    values[i] = Double.parseDouble(fields[i]);
                }
            }
            // With no empty field there is nothing to solve. A non-positive density is refused
            // before it can be used as a divisor below.
            if (unknown < 0 || density <= 0) {
                showToast(unknown < 0 ? "Leave the value to find empty." : context.getString(StringIds2.invalidValueMessage));
                return;
            }
            double[] energy = new double[2];
            for (int i = 0; i < 6; i++) {
                if (i != unknown) {
                    // i / 3 selects the side and i % 3 the term kind; e.g. density 1000 with v1 =
                    // 2 adds 0.5·1000·4 = 2000 Pa to energy[0].
                    energy[i / 3] += term(i % 3, values[i], density);
                }
            }
            // What the unknown term must be for both sides to be equal.
            double rest = energy[1 - unknown / 3] - energy[unknown / 3];
            double value;
            // Each branch inverts term(): for a pressure the remainder is the value itself.
            if (unknown % 3 == 0) {
                value = rest;
            } else if (unknown % 3 == 1) {
                // A kinetic term ½ρv² is never negative, so a negative remainder has no real
                // speed.
                if (rest < 0) {
                    showToast(context.getString(StringIds2.invalidValueMessage));
                    return;
                }
                // Example: rest = 2000 and density 1000 give sqrt(2·2000/1000) = 2 m/s.
                value = Math.sqrt(2 * rest / density);
            } else {
                // Inverts ρ·g·h; e.g. rest 9810 with density 1000 gives 9810 / 9810 = 1 m.
                value = rest / (density * GRAVITY);
            }
            // Rounds to three decimals: 1.23456 becomes 1235 / 1000.0 = 1.235. The label and unit
            // come from the unknown's index.
            input.setResult(NAMES[unknown] + " = " + Math.round(value * 1000.0) / 1000.0 + UNITS[unknown % 3]);
            view.onInputChanged(input);
        } catch (NumberFormatException | NullPointerException e) {
            showToast(context.getString(StringIds2.invalidValueMessage));
        }
    }

    /**
     * Pressure-equivalent value of one field: kind 0 is pressure as is, 1 is ½ρv², 2 is ρgh.
     */
    private static double term(int kind, double value, double density) {
        if (kind == 0) {
            return value;
        } else if (kind == 1) {
            return 0.5 * density * value * value;
        }
        return density * GRAVITY * value;
    }

    /**
     * Gives the screen a new empty BernoulliInput first, then asks the view to reset.
     */
    public void onReset() {
        view.onInputChanged(new BernoulliInput());
        view.reset();
    }
}
