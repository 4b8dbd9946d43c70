/*
 * Factory that builds a SineCalculatorViewModel from the stored application and HistoryView
 * callbacks on every create call.
 */
package factories;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.callback.HistoryView;
import app.viewmodel.SineCalculatorViewModel;

public class SineCalculatorViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private Application application;
    private HistoryView callbacks;

    public SineCalculatorViewModelFactory(Application application, HistoryView callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The requested class is ignored; asking for an unrelated ViewModel type ends in
        // ClassCastException where the result is used.
        return (T) new SineCalculatorViewModel(application, callbacks);
    }
}
