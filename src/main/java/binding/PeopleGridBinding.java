package binding;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

/** Holds the views of the people grid: search field, grid and the themed overlay. */
public abstract class PeopleGridBinding extends LayoutBinding {
    public final EditText searchInput;
    public final RecyclerView peopleGrid;
    public final View themeOverlay;

    protected PeopleGridBinding(Object component, View root, EditText searchInput, RecyclerView peopleGrid, View themeOverlay) {
        super(component, root);
        this.searchInput = searchInput;
        this.peopleGrid = peopleGrid;
        this.themeOverlay = themeOverlay;
    }
}
