/*
 * An abstract base that keeps a search screen's views as public final fields, each assigned once
 * in the constructor after the superclass receives the component and root. It declares no setters,
 * so subclasses add any variables themselves.
 */
package bindings;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import binding.LayoutBinding;

/**
 * Holds the views of the search screen.
 */
public abstract class SearchBinding extends LayoutBinding {

    public final EditText searchEditText;
    public final View clearButton;
    public final View contributeButton;
    public final View noResultsLayout;
    /**
     * Callers attach adapters to this field directly, since the binding holds no list state of its
     * own.
     */
    public final RecyclerView resultsRecyclerView;
    public final View backgroundView;

    protected SearchBinding(Object component, View root, EditText searchEditText, View clearButton, View contributeButton,
            View noResultsLayout, RecyclerView resultsRecyclerView, View backgroundView) {
        super(component, root);
        this.searchEditText = searchEditText;
        this.clearButton = clearButton;
        this.contributeButton = contributeButton;
        this.noResultsLayout = noResultsLayout;
        this.resultsRecyclerView = resultsRecyclerView;
        this.backgroundView = backgroundView;
    }
}
