package viewmodel;

import android.app.Application;

import app.callback.BernoulliView;
import app.model.BernoulliInput;
import app.res.StringIds2;
import app.viewmodel.FormulaViewModel;

/**
 * Milling speeds, three calculations of two fields each: cutting speed Vc = π·D·n / 1000 m/min
 * (fields 1, 2 → 3), spindle speed n = 1000·Vc / (π·D) rpm (fields 4, 5 → 6) and feed rate
 * vf = f·n mm/min (fields 7, 8 → 9). D is the cutter diameter in mm, f the feed per revolution.
 */
public class MillingSpeedViewModel extends FormulaViewModel<BernoulliInput, BernoulliView> {

    public MillingSpeedViewModel(Application application, BernoulliView view) {
        super(application, view);
    }

    /** Both values parsed and above zero, or null after a toast. */
    private double[] read(String a, String b) {
        logCalculate();
        try {
            double[] values = {Double.parseDouble(a), Double.parseDouble(b)};
            if (values[0] > 0 && values[1] > 0) {
                return values;
            }
            showToast(context.getString(StringIds2.invalidValueMessage));
        } catch (NumberFormatException | NullPointerException e) {
            showToast(context.getString(StringIds2.mandatoryFieldsMessage));
        }
        return null;
    }

    private static String round(double value) {
        return "" + Math.round(value * 100.0) / 100.0;
    }

    public void calculateCuttingSpeed() {
        double[] v = read(input.getField1(), input.getField2());
        if (v != null) {
            input.setField3(round(Math.PI * v[0] * v[1] / 1000) + " m/min");
            view.onInputChanged(input);
        }
    }

    public void calculateSpindleSpeed() {
        double[] v = read(input.getField4(), input.getField5());
        if (v != null) {
            input.setField6(round(1000 * v[0] / (Math.PI * v[1])) + " rpm");
            view.onInputChanged(input);
        }
    }

    public void calculateFeedRate() {
        double[] v = read(input.getField7(), input.getField8());
        if (v != null) {
            input.setField9(round(v[0] * v[1]) + " mm/min");
            view.onInputChanged(input);
        }
    }

    public void onReset() {
        view.onInputChanged(new BernoulliInput());
        view.reset();
    }
}
