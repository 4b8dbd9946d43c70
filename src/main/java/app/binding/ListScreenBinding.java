package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.UspTopicsViewModel;

/**
 * Holds the list screen views, with an empty text for use when the list has nothing to show.
 * Subclasses bind the view model.
 */
public abstract class ListScreenBinding extends ViewDataBinding {
  public final LinearLayout topPanel;
  
  public final LinearLayout bottomPanel;
  
  public final RelativeLayout container;
  
  public final ImageView icon;
  
  public final TextView emptyText;
  
  public final ListView itemList;
  
  /**
   * Stays null until setViewModel is called. Subclasses read it during binding.
   */
  protected UspTopicsViewModel mViewModel;
  
  protected ListScreenBinding(Object paramObject, View paramView, int paramInt, LinearLayout paramLinearLayout1, LinearLayout paramLinearLayout2, RelativeLayout paramRelativeLayout, ImageView paramImageView, TextView paramTextView, ListView paramListView) {
    super(paramObject, paramView, paramInt);
    this.topPanel = paramLinearLayout1;
    this.bottomPanel = paramLinearLayout2;
    this.container = paramRelativeLayout;
    this.icon = paramImageView;
    this.emptyText = paramTextView;
    this.itemList = paramListView;
  }
  
  /**
   * Subclasses store the view model and schedule a rebind.
   */
  public abstract void setViewModel(UspTopicsViewModel paramUspTopicsViewModel);
}
