/*
 * Supplies PowerUnitViewModel instances built from the application and ResultView callbacks passed
 * in.
 */
package app.factories;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.callback.ResultView;
import app.viewmodel.PowerUnitViewModel;

public class PowerUnitViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private Application application;
    private ResultView callbacks;

    public PowerUnitViewModelFactory(Application application, ResultView callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    /**
     * The requested class is not checked; each call yields a new PowerUnitViewModel cast unchecked
     * to T, so request only that type here.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new PowerUnitViewModel(application, callbacks);
    }
}
