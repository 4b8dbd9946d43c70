/*
 * Factory that always creates a YoungModulusCalViewModel with the application and InputView
 * callbacks given to its constructor.
 */
package factories;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.callback.InputView;
import viewmodel.YoungModulusCalViewModel;

public class YoungModulusViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private Application application;
    private InputView callbacks;

    public YoungModulusViewModelFactory(Application application, InputView callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The requested class is ignored; the cast holds only when modelClass is
        // YoungModulusCalViewModel or a supertype.
        return (T) new YoungModulusCalViewModel(application, callbacks);
    }
}
