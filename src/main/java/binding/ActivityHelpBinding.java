/*
 * Gives the help binding the root and the view with the link_text id, found once at construction;
 * nothing else is bound here.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.seltavik.ld.dict.R;

import app.binding.HelpBinding;

public class ActivityHelpBinding extends HelpBinding {
    public ActivityHelpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.link_text));
    }
}
