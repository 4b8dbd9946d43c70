package app.binding;

import android.view.View;
import android.widget.TextView;

import app.data.WordOfTheDay;
import app.viewmodel.TermListViewModel;
import binding.LayoutBinding;

/**
 * Holds a row of the term list: the word, and a lock shown on terms the user may not open.
 */
public abstract class WordItemBinding2 extends LayoutBinding {

    public final View container;
    public final TextView wordText;

    protected WordItemBinding2(Object component, View root, View container, TextView wordText) {
        super(component, root);
        this.container = container;
        this.wordText = wordText;
    }

    public abstract void setItem(WordOfTheDay item);

    public abstract void setAccessible(boolean accessible);

    public abstract void setUserInfo(TermListViewModel userInfo);
}
