/*
 * Holds the views of a layout: a header LinearLayout with a title TextView, a search LinearLayout
 * with an EditText, an empty-state TextView, a RecyclerView and a RelativeLayout footer. It
 * declares no variables or setters, so a concrete subclass only passes the views it found, along
 * with the root and observable slot count, to this constructor.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerSearchBinding extends ViewDataBinding {
  public final LinearLayout header;
  
  public final TextView titleText;
  
  public final LinearLayout searchBar;
  
  public final TextView emptyText;
  
  public final RelativeLayout footer;
  
  public final RecyclerView recyclerList;
  
  public final EditText searchInput;
  
  protected RecyclerSearchBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout header, TextView titleText, LinearLayout searchBar, TextView emptyText, RelativeLayout footer, RecyclerView recyclerList, EditText searchInput) {
    super(bindingComponent, root, localFieldCount);
    this.header = header;
    this.titleText = titleText;
    this.searchBar = searchBar;
    this.emptyText = emptyText;
    this.footer = footer;
    this.recyclerList = recyclerList;
    this.searchInput = searchInput;
  }
}
