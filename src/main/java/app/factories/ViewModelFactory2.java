/*
 * Supplies ComponentCalcViewModel instances built from the application and LayoutView callbacks
 * passed in.
 */
package app.factories;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.callback.LayoutView;
import app.viewmodel.ComponentCalcViewModel;

public class ViewModelFactory2 extends ViewModelProvider.NewInstanceFactory {
    private Application application;
    private LayoutView callbacks;

    public ViewModelFactory2(Application application, LayoutView callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    /**
     * modelClass is not read: every call returns a new ComponentCalcViewModel cast unchecked to T,
     * so ask this factory for no other type.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new ComponentCalcViewModel(application, callbacks);
    }
}
