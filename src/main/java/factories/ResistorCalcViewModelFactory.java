/*
 * Factory that always creates a ResistorCalcViewModel wired to the application and
 * SpinnerAdapterView callbacks it was built with.
 */
package factories;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.callback.SpinnerAdapterView;
import app.viewmodel.ResistorCalcViewModel;

public class ResistorCalcViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private Application application;
    private SpinnerAdapterView callbacks;

    public ResistorCalcViewModelFactory(Application application, SpinnerAdapterView callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is never read; callers must ask for ResistorCalcViewModel or a supertype,
        // otherwise the cast fails at their assignment.
        return (T) new ResistorCalcViewModel(application, callbacks);
    }
}
