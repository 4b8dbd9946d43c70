/*
 * Gives the full-screen binding the root and the view with the full_image id, found once at
 * construction; nothing else is added.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.seltavik.ld.dict.R;

import app.binding.FullScreenBinding;

public class ActivityFullscreenViewBinding extends FullScreenBinding {
    public ActivityFullscreenViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.full_image));
    }
}
