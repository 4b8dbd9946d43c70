/*
 * Supplies WavelengthFrequencyViewModel instances built from the application and InputView
 * callbacks passed in.
 */
package app.factories;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.callback.InputView;
import app.viewmodel.WavelengthFrequencyViewModel;

public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private Application application;
    private InputView callbacks;

    public ViewModelFactory(Application application, InputView callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    /**
     * The requested class is not checked; each call yields a new WavelengthFrequencyViewModel cast
     * unchecked to T, so request only that type.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new WavelengthFrequencyViewModel(application, callbacks);
    }
}
