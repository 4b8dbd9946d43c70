/*
 * Binds a layout root only; through LayoutBinding it accepts no variables and never rebinds.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CountryOutlookSw600dpBinding extends LayoutBinding {
    public CountryOutlookSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
