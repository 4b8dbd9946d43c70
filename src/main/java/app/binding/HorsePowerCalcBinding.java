/*
 * Binds a calculator layout to three variables: an InputValue, a PowerUnitViewModel presenter and
 * a HorsePowerWattCal. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings takes a snapshot of the bits, clears them and updates only the views tied to the
 * dirty ones: the hint text and error visibility, the two spinner adapters, the spinner selection
 * and the input text. Text typed into inputText flows back into the InputValue through
 * valueListener. Two buttons route clicks through ClickListener ids 1 and 2 to the presenter's
 * onCalculate and reset. Only the InputValue is observed, in local field slot 0, and its changes
 * reach onChangeInput.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding2.BindingAdapters;
import app.callback.ClickListener;
import app.model.InputValue;
import app.res.StringIds;
import app.viewmodel.PowerUnitViewModel;

import com.seltavik.ld.dict.activity.HorsePowerWattCal;

public class HorsePowerCalcBinding extends ViewBinding2 implements ClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  
  private final View.OnClickListener mCallback2;
  
  // Two-way binding: pushes the edited text back into the input model.
  private InverseBindingListener valueListener = new InverseBindingListener() {
      @Override
      public void onChange() {
        // Reads the field's current text. With no InputValue bound, the edit is dropped rather
        // than stored anywhere.
        String str = TextViewBindingAdapter.getTextString(HorsePowerCalcBinding.this.inputText);
        InputValue inputValue = HorsePowerCalcBinding.this.input;
        if (inputValue != null)
          inputValue.setValue(str); 
      }
    };
  
  private final View.OnClickListener mCallback1;
  
  // Dirty bits: 1 input, 2 presenter, 4 calculator, 8 input property 33, 0x10 all.
  private long mDirtyFlags = -1L;
  
  // Maps view ids to their slots in the bindings array.
  static {
    viewsWithIds.put(StringIds.resultLayout, 8);
    viewsWithIds.put(StringIds.calculatorScroll, 9);
    viewsWithIds.put(StringIds.inputLayout, 10);
    viewsWithIds.put(StringIds.resultText, 11);
    viewsWithIds.put(StringIds.buttonsLayout, 12);
    viewsWithIds.put(StringIds.bottomContainer, 13);
  }
  
  public HorsePowerCalcBinding(DataBindingComponent bindingComponent, View root) {
    // 14 slots: slot 0 is the root, slots 8 to 13 come from viewsWithIds, and slots 1 to 7 are the
    // bound views whose tags the constructor clears.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
  }
  
  private HorsePowerCalcBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves the single observable slot that setInput fills through
    // updateRegistration(0, ...).
    super(bindingComponent, root, 1, (LinearLayout)bindings[13], (LinearLayout)bindings[10], (TextView)bindings[5], (LinearLayout)bindings[4], (LinearLayout)bindings[8], (LinearLayout)bindings[12], (Button)bindings[6], (Spinner)bindings[3], (RelativeLayout)bindings[0], (Button)bindings[7], (ScrollView)bindings[9], (TextView)bindings[11], (Spinner)bindings[2], (EditText)bindings[1]);
    this.hintText.setTag(null);
    this.errorLayout.setTag(null);
    this.mboundView1.setTag(null);
    this.mboundView10.setTag(null);
    this.mboundView7.setTag(null);
    this.resetButton.setTag(null);
    this.unitSpinner.setTag(null);
    this.inputText.setTag(null);
    setRootTag(root);
    // The callbacks are built before invalidateAll. Its bit 0x10 makes the first pass attach them,
    // so they must already exist.
    this.mCallback2 = new ClickListener(this, 2);
    this.mCallback1 = new ClickListener(this, 1);
    invalidateAll();
  }
  
  /**
   * Field id 0 marks bit 1 and field id 33 marks bit 8. Any other id returns false and leaves the
   * flags untouched.
   */
  private boolean onChangeInput(InputValue input, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      } 
    } 
    if (fieldId == 33) {
      synchronized (this) {
        this.mDirtyFlags |= 0x8L;
        return true;
      } 
    } 
    return false;
  }
  
  @Override
  public void setCalculator(HorsePowerWattCal calculator) {
    this.calculator = calculator;
    synchronized (this) {
      this.mDirtyFlags |= 0x4L;
    } 
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  
  @Override
  public void setInput(InputValue input) {
    // Registers the new InputValue in observable slot 0, so its later property changes reach
    // onChangeInput through onFieldChange.
    updateRegistration(0, input);
    this.input = input;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  
  @Override
  public void setPresenter(PowerUnitViewModel presenter) {
    this.presenter = presenter;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(37);
    super.requestRebind();
  }
  
  @Override
  public final void onClick(int sourceId, View view) {
    PowerUnitViewModel powerUnitViewModel;
    if (sourceId != 1) {
      if (sourceId == 2) {
        boolean bool;
        powerUnitViewModel = this.presenter;
        if (powerUnitViewModel != null) {
          bool = true;
        } else {
          bool = false;
        } 
        if (bool)
          powerUnitViewModel.reset(); 
      } 
    } else {
      boolean bool;
      powerUnitViewModel = this.presenter;
      if (powerUnitViewModel != null) {
        bool = true;
      } else {
        bool = false;
      } 
      if (bool)
        powerUnitViewModel.onCalculate(); 
    } 
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    // The variables are read after the flags are cleared. A setter that runs during this pass sets
    // new bits, so its change is applied on the next pass.
    PowerUnitViewModel powerUnitViewModel = this.presenter;
    InputValue inputValue = this.input;
    HorsePowerWattCal horsePowerWattCal = this.calculator;
    int errorVisibility = 0;
    String hint;
    String value;
    // Mask 0x19 covers input (1), input property 33 (8) and a full pass (0x10). For example, after
    // only setInput the flags are 0x1, so both the hint and the value are read.
    if ((dirtyFlags & 0x19L) != 0L) {
      // Hint and error visibility depend only on bits 1 and 0x10. A property-33 change alone
      // (flags 0x8) gives hintFlags 0, so the hint is skipped and only the text is refreshed.
      long hintFlags = dirtyFlags & 0x11L;
      if (hintFlags != 0L) {
        boolean hintVisible;
        if (inputValue != null) {
          hintVisible = inputValue.isHintVisible();
          hint = inputValue.getHint();
        } else {
          hint = null;
          hintVisible = false;
        } 
        if (hintFlags != 0L)
          dirtyFlags |= hintVisible ? 64L : 32L; 
        // A hidden error is INVISIBLE, so it still keeps its space. Otherwise errorVisibility stays
        // 0, which is VISIBLE.
        if (!hintVisible)
          errorVisibility = View.INVISIBLE; 
      } else {
        hint = null;
      } 
      value = (inputValue != null) ? inputValue.getValue() : null;
    } else {
      value = null;
      hint = null;
    } 
    // Bit 4 (calculator) or a full pass selects the spinner selection step below.
    long calculatorFlags = dirtyFlags & 0x14L;
    if ((0x11L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.hintText, hint);
      this.errorLayout.setVisibility(errorVisibility);
    } 
    // Click listeners and the text watcher are attached only on a full pass, which the
    // constructor's invalidateAll triggers.
    if ((0x10L & dirtyFlags) != 0L) {
      this.mboundView1.setOnClickListener(this.mCallback1);
      this.resetButton.setOnClickListener(this.mCallback2);
      // valueListener goes in the last argument, so every edit calls its onChange and the text is
      // written back to the InputValue.
      TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, this.valueListener);
    } 
    // A presenter change (bit 2) or a full pass rebinds both spinner adapters from the presenter,
    // which may be null.
    if ((0x12L & dirtyFlags) != 0L) {
      BindingAdapters.bindUnitSpinnerAdapter(this.mboundView10, powerUnitViewModel);
      BindingAdapters.bindSpinnerAdapter(this.unitSpinner, powerUnitViewModel);
    } 
    if (calculatorFlags != 0L)
      BindingAdapters.bindSpinnerSelection(this.mboundView10, horsePowerWattCal); 
    // With no InputValue the edit text is set to null.
    if ((dirtyFlags & 0x19L) != 0L)
      TextViewBindingAdapter.setText(this.inputText, value); 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x10 alone marks every group dirty, because each mask tested in executeBindings (0x19,
      // 0x11, 0x10, 0x12, 0x14) includes it.
      this.mDirtyFlags = 16L;
    } 
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local slot 0, the InputValue, is observed. Any other slot reports no change.
    return (localFieldId != 0) ? false : onChangeInput((InputValue)object, fieldId);
  }
}
