/*
 * Passes the component and root unchanged to the country-detail binding it extends and looks up no
 * views itself.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import databinding.CountryDetailBinding;

public class ActivityFullscreenViewNewBinding extends CountryDetailBinding {
    public ActivityFullscreenViewNewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
