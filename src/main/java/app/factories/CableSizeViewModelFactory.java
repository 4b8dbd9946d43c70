/*
 * Supplies CableSizeViewModel instances built from the application and UnitSelectorView callbacks
 * passed in.
 */
package app.factories;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.callback.UnitSelectorView;
import app.viewmodel.CableSizeViewModel;

public class CableSizeViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private Application application;
    private UnitSelectorView callbacks;

    public CableSizeViewModelFactory(Application application, UnitSelectorView callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    /**
     * Whatever class is asked for, a new CableSizeViewModel comes back through an unchecked cast,
     * so use this factory only for that type.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new CableSizeViewModel(application, callbacks);
    }
}
