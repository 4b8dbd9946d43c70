package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the input dialog. The subclass passes them in the constructor's parameter
 * order.
 */
public abstract class DialogInputBinding extends ViewDataBinding {
  public final Button submitButton;
  
  public final EditText inputText;
  
  public final View divider;
  
  public final RelativeLayout inputLayout;
  
  public final Button cancelButton;
  
  public final TextView titleText;
  
  /**
   * paramInt is the number of observable slots handed to ViewDataBinding.
   */
  protected DialogInputBinding(Object paramObject, View paramView, int paramInt, Button paramButton1, EditText paramEditText, View paramView1, RelativeLayout paramRelativeLayout, Button paramButton2, TextView paramTextView) {
    super(paramObject, paramView, paramInt);
    this.submitButton = paramButton1;
    this.inputText = paramEditText;
    this.divider = paramView1;
    this.inputLayout = paramRelativeLayout;
    this.cancelButton = paramButton2;
    this.titleText = paramTextView;
  }
}
