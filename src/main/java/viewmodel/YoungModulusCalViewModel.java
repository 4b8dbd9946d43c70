package viewmodel;

import android.app.Application;

import app.callback.InputView;
import app.model.BernoulliInput;
import app.res.StringIds2;
import app.viewmodel.FormulaViewModel;

/**
 * Two calculations: stress σ = F / A from force and area (first and second input, shown as the
 * result), and Young's modulus E = σ / ε from stress and strain (third and fourth input, shown as
 * the result unit's line).
 */
public class YoungModulusCalViewModel extends FormulaViewModel<BernoulliInput, InputView> {

    public YoungModulusCalViewModel(Application application, InputView view) {
        super(application, view);
    }

    /** a / b rounded to 3 decimals, or null (after a toast) when either is missing or b is 0. */
    private String divide(String a, String b) {
        try {
            double divisor = Double.parseDouble(b);
            if (divisor == 0) {
                showToast(context.getString(StringIds2.invalidValueMessage));
                return null;
            }
            return "" + Math.round(Double.parseDouble(a) / divisor * 1000.0) / 1000.0;
        } catch (NumberFormatException | NullPointerException e) {
            showToast(context.getString(StringIds2.mandatoryFieldsMessage));
            return null;
        }
    }

    public void calculateStress() {
        logCalculate();
        String stress = divide(input.getFirstInput(), input.getSecondInput());
        if (stress != null) {
            input.setResult("Stress = " + stress + " N/m^2");
            view.bindInputs(input);
        }
    }

    public void calculateModulus() {
        String modulus = divide(input.getThirdInput(), input.getFourthInput());
        if (modulus != null) {
            input.setResultUnit("Young's modulus = " + modulus + " N/m^2");
            view.bindInputs(input);
        }
    }

    public void resetStress() {
        input.setFirstInput("");
        input.setSecondInput("");
        input.setResult("");
        view.bindInputs(input);
        view.clearInputs();
    }

    public void resetModulus() {
        input.setThirdInput("");
        input.setFourthInput("");
        input.setResultUnit("");
        view.bindInputs(input);
        view.reset();
    }
}
