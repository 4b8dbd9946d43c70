/*
 * Declares the views of a layout: two LinearLayout panels, a RelativeLayout container, an
 * ImageView, an empty-state TextView and a ListView, all set once through the constructor. It also
 * declares a protected UspTopicsViewModel field and an abstract setViewModel taking that type,
 * which a concrete subclass must implement.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.UspTopicsViewModel;

public abstract class ListScreenBinding extends ViewDataBinding {
  public final LinearLayout topPanel;
  
  public final LinearLayout bottomPanel;
  
  public final RelativeLayout container;
  
  public final ImageView icon;
  
  public final TextView emptyText;
  
  public final ListView itemList;
  
  protected UspTopicsViewModel mViewModel;
  
  protected ListScreenBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout topPanel, LinearLayout bottomPanel, RelativeLayout container, ImageView icon, TextView emptyText, ListView itemList) {
    super(bindingComponent, root, localFieldCount);
    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
    this.container = container;
    this.icon = icon;
    this.emptyText = emptyText;
    this.itemList = itemList;
  }
  
  public abstract void setViewModel(UspTopicsViewModel viewModel);
}
