/*
 * Declares the feature menu's background panel, header and feature list, with one bindable item
 * model whose setter is left to the implementing class.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.UspFeaturesViewModel;

/**
 * Holds the views of the feature menu: a themed background panel and the list of features.
 */
public abstract class BaseListItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout backgroundLayout;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Holds the current item model that the layout's expressions read.
     */
    @Bindable
    protected UspFeaturesViewModel itemModel;

    protected BaseListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout backgroundLayout, LinearLayout headerLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundLayout = backgroundLayout;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Returning false means the item model cannot be set by id; setItemModel is the only way in.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public abstract void setItemModel(UspFeaturesViewModel itemModel);
}
