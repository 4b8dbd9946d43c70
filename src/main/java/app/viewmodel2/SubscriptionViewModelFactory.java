/*
 * Builds the view model for a screen, handing it the application and a loading listener.
 */
package app.viewmodel2;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.callback2.LoadingListener;
import app.viewmodel3.CountriesViewModel;

public class SubscriptionViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private Application application;
    private LoadingListener callbacks;

    public SubscriptionViewModelFactory(Application application, LoadingListener callbacks) {
        this.callbacks = callbacks;
        this.application = application;
    }

    /**
     * Ignores modelClass and always builds a CountriesViewModel from the stored arguments.
     * Requesting any other class fails with a ClassCastException at the caller.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new CountriesViewModel(application, callbacks);
    }
}
