/*
 * Factory that builds an ElectricCalculatorViewModel from the stored application and ModeView
 * callbacks, whatever class is requested.
 */
package factories;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.callback.ModeView;
import app.viewmodel.ElectricCalculatorViewModel;

public class VolCurPowViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private Application application;
    private ModeView callbacks;

    public VolCurPowViewModelFactory(Application application, ModeView callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // A request for a class that ElectricCalculatorViewModel does not extend fails with
        // ClassCastException at the caller's assignment.
        return (T) new ElectricCalculatorViewModel(application, callbacks);
    }
}
