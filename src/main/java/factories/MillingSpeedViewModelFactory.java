/*
 * Factory that ignores the requested class and always builds a MillingSpeedViewModel from the
 * application and callbacks given to its constructor.
 */
package factories;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.callback.BernoulliView;
import viewmodel.MillingSpeedViewModel;

public class MillingSpeedViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private Application application;
    private BernoulliView callbacks;

    public MillingSpeedViewModelFactory(Application application, BernoulliView callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Precondition: modelClass must accept a MillingSpeedViewModel, or the unchecked cast
        // fails where the result is used.
        return (T) new MillingSpeedViewModel(application, callbacks);
    }
}
