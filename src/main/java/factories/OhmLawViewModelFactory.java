/*
 * Factory that builds a ResistorViewModel from the stored application and SpinnerView callbacks,
 * whatever class is requested.
 */
package factories;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.callback.SpinnerView;
import app.viewmodel.ResistorViewModel;

public class OhmLawViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private Application application;
    private SpinnerView callbacks;

    public OhmLawViewModelFactory(Application application, SpinnerView callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The unchecked cast means a request for any class a ResistorViewModel is not fails with
        // ClassCastException at the caller.
        return (T) new ResistorViewModel(application, callbacks);
    }
}
