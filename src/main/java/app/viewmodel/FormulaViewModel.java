/*
 * Base for the calculator view models: the constructor keeps only the view callback. init must run
 * before showToast or logCalculate, because both use the context it sets. Subclasses read and
 * replace the input field directly, and setInput and init also replace it.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;

import app.analytics.Analytics;

/** What the formula calculator view models share: the screen's model I, its callback V, context and name. */
public abstract class FormulaViewModel<I, V> extends AndroidViewModel {

    protected I input;
    protected V view;
    protected Context context;
    protected String screenName;

    public FormulaViewModel(Application application, V view) {
        super(application);
        this.view = view;
    }

    protected void showToast(String message) {
        // Long toast centred on the screen, built with the context from init.
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    protected void logCalculate() {
        // The event label carries the screen name given to init.
        Analytics.getInstance(context).logEvent("user_action", "calculator_button_clicked", "from " + screenName);
    }

    public void init(Context context, I input, String s) {
        screenName = s;
        this.context = context;
        this.input = input;
    }

    public void setInput(I input) {
        this.input = input;
    }
}
