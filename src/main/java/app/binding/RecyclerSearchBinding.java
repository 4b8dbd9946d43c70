package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the search screen views: a header, a search field, a RecyclerView and an empty-state text.
 * It declares no variables, so subclasses only supply the views.
 */
public abstract class RecyclerSearchBinding extends ViewDataBinding {
  public final LinearLayout header;
  
  public final TextView titleText;
  
  public final LinearLayout searchBar;
  
  public final TextView emptyText;
  
  public final RelativeLayout footer;
  
  public final RecyclerView recyclerList;
  
  public final EditText searchInput;
  
  /**
   * Views are assigned in parameter order. A subclass must pass them in exactly this sequence.
   */
  protected RecyclerSearchBinding(Object paramObject, View paramView, int paramInt, LinearLayout paramLinearLayout1, TextView paramTextView1, LinearLayout paramLinearLayout2, TextView paramTextView2, RelativeLayout paramRelativeLayout, RecyclerView paramRecyclerView, EditText paramEditText) {
    super(paramObject, paramView, paramInt);
    this.header = paramLinearLayout1;
    this.titleText = paramTextView1;
    this.searchBar = paramLinearLayout2;
    this.emptyText = paramTextView2;
    this.footer = paramRelativeLayout;
    this.recyclerList = paramRecyclerView;
    this.searchInput = paramEditText;
  }
}
