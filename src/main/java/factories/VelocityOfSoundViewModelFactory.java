/*
 * Factory that always returns a new VelocityOfSoundViewModel holding the application and
 * BernoulliView callbacks passed to its constructor.
 */
package factories;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.callback.BernoulliView;
import viewmodel.VelocityOfSoundViewModel;

public class VelocityOfSoundViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private Application application;
    private BernoulliView callbacks;

    public VelocityOfSoundViewModelFactory(Application application, BernoulliView callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not checked, so it must be VelocityOfSoundViewModel or a supertype for the
        // unchecked cast to hold.
        return (T) new VelocityOfSoundViewModel(application, callbacks);
    }
}
