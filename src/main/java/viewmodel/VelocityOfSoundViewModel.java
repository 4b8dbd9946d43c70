package viewmodel;

import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;

import app.analytics.Analytics;
import app.callback.BernoulliView;
import app.model.BernoulliInput;
import app.res.StringIds2;

/**
 * Velocity of sound in an ideal gas, v = √(γ·R·T / M), from the adiabatic index γ, the absolute
 * temperature T in kelvin and the molar mass M in kg/mol.
 */
public class VelocityOfSoundViewModel extends AndroidViewModel {

    private static final double GAS_CONSTANT = 8.314462618;

    private BernoulliInput input;
    private BernoulliView view;
    private Context context;
    private String screenName;

    public VelocityOfSoundViewModel(Application application, BernoulliView view) {
        super(application);
        this.view = view;
    }

    private void showToast(String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void init(Context context, BernoulliInput input, String s) {
        screenName = s;
        this.context = context;
        this.input = input;
    }

    public void setInput(BernoulliInput input) {
        this.input = input;
    }

    public void onCalculate() {
        Analytics.getInstance(context).logEvent("user_action", "calculator_button_clicked", "from " + screenName);
        try {
            double gamma = Double.parseDouble(input.getFirstInput());
            double temperature = Double.parseDouble(input.getSecondInput());
            double molarMass = Double.parseDouble(input.getThirdInput());
            if (gamma <= 0 || temperature <= 0 || molarMass <= 0) {
                showToast(context.getString(StringIds2.invalidValueMessage));
                return;
            }
            double velocity = Math.sqrt(gamma * GAS_CONSTANT * temperature / molarMass);
            input.setResult("" + Math.round(velocity * 100.0) / 100.0);
            input.setResultUnit("m/s");
            view.onInputChanged(input);
        } catch (NumberFormatException | NullPointerException e) {
            showToast(context.getString(StringIds2.mandatoryFieldsMessage));
        }
    }

    public void onReset() {
        view.reset();
    }
}
