/*
 * Factory that always builds a TermDetailViewModel2 from the stored application and
 * ItemListWithSnackbarView callbacks, ignoring the requested class.
 */
package factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.callback.ItemListWithSnackbarView;
import app.viewmodel.TermDetailViewModel2;

public class TermsDetailViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private Application application;
    private ItemListWithSnackbarView callbacks;

    public TermsDetailViewModelFactory(Application application, ItemListWithSnackbarView callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass must accept a TermDetailViewModel2; otherwise the unchecked cast fails with
        // ClassCastException where the caller uses the result.
        return (T) new TermDetailViewModel2(application, callbacks);
    }
}
