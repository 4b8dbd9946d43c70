package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.LayoutBinding;

/** Holds the list of one page of the events pager. */
public abstract class PagerPageBinding extends LayoutBinding {
    public final RecyclerView recyclerView;

    protected PagerPageBinding(Object component, View root, RecyclerView recyclerView) {
        super(component, root);
        this.recyclerView = recyclerView;
    }
}
