/*
 * Builds a term row from views collected by mapBindings and shows or hides a lock icon from the
 * item and an access flag. Row taps are forwarded with the stored position.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.seltavik.ld.dict.R;

import app.binding.WordItemBinding2;
import app.data.WordOfTheDay;
import app.viewmodel.TermListViewModel;

/**
 * A tap on the row opens its term through the list's view model; variable 11 is the row position.
 */
public class ListOfTermItemsBinding extends WordItemBinding2 {

    /**
     * Maps view ids to their slots in the bindings array: word_text to 1 and lock_icon to 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.word_text, 1);
        sViewsWithIds.put(R.id.lock_icon, 2);
    }

    private final View lockIcon;
    private WordOfTheDay item;
    private boolean accessible;
    private TermListViewModel userInfo;
    private Integer position;

    public ListOfTermItemsBinding(DataBindingComponent bindingComponent, View root) {
        // Collects three slots: slot 0 goes to the superclass as its first view, slot 1 as the
        // word text, and slot 2 becomes lockIcon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ListOfTermItemsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[0], (TextView) bindings[1]);
        lockIcon = (View) bindings[2];
        container.setOnClickListener(v -> {
            if (userInfo != null) {
                // Both are read at tap time; a tap before setUserInfo does nothing.
                userInfo.onTermClicked(v, position);
            }
        });
    }

    @Override
    public void setItem(WordOfTheDay item) {
        this.item = item;
        updateLock();
    }

    @Override
    public void setAccessible(boolean accessible) {
        this.accessible = accessible;
        updateLock();
    }

    private void updateLock() {
        // Visible only for an inaccessible row whose item is set with a sort order other than 1.
        // For example, accessible false with sort order 3 gives VISIBLE, and with sort order 1
        // gives GONE. Both setters call this, so their call order does not matter.
        lockIcon.setVisibility(accessible || item == null || item.getSortOrder() == 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setUserInfo(TermListViewModel userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 11) {
            position = (Integer) value;
            return true;
        }
        return false;
    }
}
