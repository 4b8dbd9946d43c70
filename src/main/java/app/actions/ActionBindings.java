package app.actions;

import android.widget.EditText;

import app.viewmodel3.CountriesViewModel;
import app.viewmodel3.TermsViewModel;

/**
 * Binding adapters that run a list's search whenever its bound search text changes.
 */
public class ActionBindings {

    /**
     * Null is skipped; an empty string restores the full list.
     */
    public static void bindFilter(EditText editText, TermsViewModel viewModel, String searchValue) {
        if (searchValue != null && viewModel != null) viewModel.search(searchValue);
    }

    public static void bindActions(EditText editText, CountriesViewModel viewModel, String searchValue) {
        if (searchValue != null && viewModel != null) viewModel.search(searchValue);
    }
}
