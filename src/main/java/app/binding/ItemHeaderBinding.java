package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.CardItem;
import app.viewmodel.IngredientsViewModel;

/**
 * Holds the header row views. Subclasses bind the item and header variables.
 */
public abstract class ItemHeaderBinding extends ViewDataBinding {
  public final ImageView icon;
  
  public final TextView titleText;
  
  public final RelativeLayout container;
  
  protected CardItem mPrefs;
  
  protected Integer mCount;
  
  protected IngredientsViewModel mTheme;
  
  protected ItemHeaderBinding(Object paramObject, View paramView, int paramInt, ImageView paramImageView, TextView paramTextView, RelativeLayout paramRelativeLayout) {
    super(paramObject, paramView, paramInt);
    this.icon = paramImageView;
    this.titleText = paramTextView;
    this.container = paramRelativeLayout;
  }
  
  /**
   * Subclasses store the item and schedule a rebind.
   */
  public abstract void setItem(CardItem paramCardItem);
  
  public abstract void setHeader(IngredientsViewModel paramIngredientsViewModel);
}
