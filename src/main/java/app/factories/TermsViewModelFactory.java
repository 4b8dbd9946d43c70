/*
 * Supplies TermListViewModel instances built from the application and VisibilityView callbacks
 * passed in.
 */
package app.factories;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.callback.VisibilityView;
import app.viewmodel.TermListViewModel;

public class TermsViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private Application application;
    private VisibilityView callbacks;

    public TermsViewModelFactory(Application application, VisibilityView callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    /**
     * modelClass is not read: every call returns a new TermListViewModel cast unchecked to T, so
     * ask this factory for no other type.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new TermListViewModel(application, callbacks);
    }
}
