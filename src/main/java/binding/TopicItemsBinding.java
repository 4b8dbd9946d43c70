/*
 * A LayoutBinding subclass whose constructor only forwards the binding component and root view.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class TopicItemsBinding extends LayoutBinding {
    public TopicItemsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
