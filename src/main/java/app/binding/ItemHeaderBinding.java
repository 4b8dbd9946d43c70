/*
 * Declares the views of a binding: an ImageView, a title TextView and a RelativeLayout container,
 * all set once through the constructor. It also declares protected fields for a CardItem, an
 * Integer count and an IngredientsViewModel. Implementing setItem and setHeader is left to a
 * concrete subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.CardItem;
import app.viewmodel.IngredientsViewModel;

public abstract class ItemHeaderBinding extends ViewDataBinding {
  public final ImageView icon;
  
  public final TextView titleText;
  
  public final RelativeLayout container;
  
  protected CardItem mPrefs;
  
  protected Integer mCount;
  
  protected IngredientsViewModel mTheme;
  
  protected ItemHeaderBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView titleText, RelativeLayout container) {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.container = container;
  }
  
  public abstract void setItem(CardItem item);
  
  public abstract void setHeader(IngredientsViewModel header);
}
