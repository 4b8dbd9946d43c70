/*
 * Abstract data-binding base that exposes one LinearLayout as the root container and accepts no
 * layout variables; subclasses pass the component, root and field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the single LinearLayout of a layout without variables.
 */
public abstract class BaseSingleLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    protected BaseSingleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    /**
     * Returning false tells data binding the id is unhandled, so any variable set through this
     * base is ignored.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
