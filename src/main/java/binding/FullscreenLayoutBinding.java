/*
 * Gives FullImageBinding the full_image view found under the root; it adds no fields, listeners or
 * binding of its own.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.seltavik.ld.dict.R;

import app.binding.FullImageBinding;

public class FullscreenLayoutBinding extends FullImageBinding {
    public FullscreenLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.full_image));
    }
}
