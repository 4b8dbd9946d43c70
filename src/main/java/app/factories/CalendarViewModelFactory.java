/*
 * Supplies CalendarViewModel instances built from the application and the CounterView navigator
 * passed in.
 */
package app.factories;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.callback.CounterView;
import app.viewmodel.CalendarViewModel;

public class CalendarViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private Application application;
    private CounterView navigator;

    public CalendarViewModelFactory(Application application, CounterView navigator) {
        this.application = application;
        this.navigator = navigator;
    }

    /**
     * The requested class is not checked; each call yields a new CalendarViewModel cast unchecked
     * to T, so request only that type here.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new CalendarViewModel(application, navigator);
    }
}
