/*
 * Supplies HorsepowerInputViewModel instances built from the application and InputView callbacks
 * passed in.
 */
package app.factories;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.callback.InputView;
import app.viewmodel.HorsepowerInputViewModel;

public class HorsepowerInputViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private Application application;
    private InputView callbacks;

    public HorsepowerInputViewModelFactory(Application application, InputView callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    /**
     * Whatever class is requested, a new HorsepowerInputViewModel comes back via an unchecked
     * cast, so use this factory only for that type.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new HorsepowerInputViewModel(application, callbacks);
    }
}
