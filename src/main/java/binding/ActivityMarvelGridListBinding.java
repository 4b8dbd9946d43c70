/*
 * Hands the people-grid binding three views found by id: the search input, the grid and the
 * background view, in that order.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.seltavik.ld.dict.R;

public class ActivityMarvelGridListBinding extends PeopleGridBinding {
    public ActivityMarvelGridListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.search_input), root.findViewById(R.id.people_grid),
                root.findViewById(R.id.background_view));
    }
}
