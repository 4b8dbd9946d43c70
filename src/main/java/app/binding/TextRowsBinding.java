/*
 * Abstract holder for a row layout's six views as non-null final fields, with no bindable
 * variables or binding logic of its own. A subclass supplies the views through the constructor in
 * this positional order. The three TextView parameters can be swapped without a compile error, so
 * their order must be kept exactly.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextRowsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rowLayout;
    @NonNull
    public final RelativeLayout headerRow;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView captionText;

    protected TextRowsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout rowLayout, RelativeLayout headerRow, TextView titleText,
        LinearLayout contentLayout, TextView valueText, TextView captionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowLayout = rowLayout;
        this.headerRow = headerRow;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.valueText = valueText;
        this.captionText = captionText;
    }
}
