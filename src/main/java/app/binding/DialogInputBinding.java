/*
 * Keeps the views of a dialog with a title text, an EditText, submit and cancel buttons, a divider
 * and a RelativeLayout as public final fields. A concrete binding supplies them through the
 * constructor, which passes the root and the observable slot count on to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogInputBinding extends ViewDataBinding {
  public final Button submitButton;
  
  public final EditText inputText;
  
  public final View divider;
  
  public final RelativeLayout inputLayout;
  
  public final Button cancelButton;
  
  public final TextView titleText;
  
  /**
   * localFieldCount is the number of observable slots handed to ViewDataBinding.
   */
  protected DialogInputBinding(Object bindingComponent, View root, int localFieldCount, Button submitButton, EditText inputText, View divider, RelativeLayout inputLayout, Button cancelButton, TextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.submitButton = submitButton;
    this.inputText = inputText;
    this.divider = divider;
    this.inputLayout = inputLayout;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
  }
}
