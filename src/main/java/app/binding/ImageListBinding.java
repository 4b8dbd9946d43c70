/*
 * Abstract holder for a list item layout's views: two icons, a title and two containers as
 * non-null final fields. It also has two bindable values, a position and an item model, that only
 * subclasses assign.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.UspFeaturesViewModel;

public abstract class ImageListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RelativeLayout listContainer;
    /**
     * A boxed Integer, so null is a possible value here, unlike with an int.
     */
    @Bindable
    protected Integer position;
    @Bindable
    protected UspFeaturesViewModel item;

    protected ImageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView leftIcon, ImageView rightIcon, LinearLayout container, TextView titleView,
        RelativeLayout listContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.container = container;
        this.titleView = titleView;
        this.listContainer = listContainer;
    }

    /**
     * Each subclass decides how the given model, which may be null, reaches its views.
     */
    public abstract void setItemModel(@Nullable UspFeaturesViewModel itemModel);
}
