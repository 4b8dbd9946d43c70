/*
 * Binds a layout that has no variables. It finds 23 views by id or by root position and hands them
 * to the FeatureQuizBinding constructor, then only tracks whether a rebind is pending.
 * executeBindings writes nothing to any view. It just clears the flag that invalidateAll sets, so
 * hasPendingBindings reads true from construction until the first binding pass and false after it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.StringIds;

public class HomeMenuBinding extends FeatureQuizBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  
  /**
   * Starts at -1 so every bit reads dirty until the constructor's call to invalidateAll narrows it
   * to the single bit 1.
   */
  private long mDirtyFlags = -1L;
  
  // Maps view ids to their slots in the bindings array.
  static {
    viewsWithIds.put(StringIds.homeTitleText, 1);
    viewsWithIds.put(StringIds.homeLogoImage, 2);
    viewsWithIds.put(StringIds.homeTopLayout, 3);
    viewsWithIds.put(StringIds.homeHeaderLayout, 4);
    viewsWithIds.put(StringIds.homeStartButton, 5);
    viewsWithIds.put(StringIds.homeSubtitleText, 6);
    viewsWithIds.put(StringIds.homeCaptionText, 7);
    viewsWithIds.put(StringIds.homeQuizButton, 8);
    viewsWithIds.put(StringIds.homeSettingsButton, 9);
    viewsWithIds.put(StringIds.homeFooterLayout, 10);
    viewsWithIds.put(StringIds.homeInfoText, 11);
    viewsWithIds.put(StringIds.homeLabelText, 12);
    viewsWithIds.put(StringIds.homeVersionText, 13);
    viewsWithIds.put(StringIds.homeMessageText, 14);
    viewsWithIds.put(StringIds.secondOptionText, 15);
    viewsWithIds.put(StringIds.fourthOptionText, 16);
    viewsWithIds.put(StringIds.thirdOptionText, 17);
    viewsWithIds.put(StringIds.firstOptionText, 18);
    viewsWithIds.put(StringIds.homeBannerImage, 19);
    viewsWithIds.put(StringIds.homeMenuLayout, 20);
    viewsWithIds.put(StringIds.homeMoreButton, 21);
    viewsWithIds.put(StringIds.bottomContainer, 22);
  }
  
  public HomeMenuBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a 23-slot array. Slot 0 is the root and slots 1 to 22 come from
    // viewsWithIds, so the size must stay one above the highest slot used.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, includes, viewsWithIds));
  }
  
  private HomeMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must follow the parameter order of the superclass constructor. Local field count 0
    // means no object is registered for observation, which is why onFieldChange returns false.
    super(bindingComponent, root, 0, (TextView)bindings[18], (TextView)bindings[15], (TextView)bindings[17], (TextView)bindings[16], (LinearLayout)bindings[22], (LinearLayout)bindings[4], (LinearLayout)bindings[3], (TextView)bindings[14], (RelativeLayout)bindings[0], (TextView)bindings[12], (Button)bindings[8], (LinearLayout)bindings[20], (TextView)bindings[11], (TextView)bindings[1], (ImageView)bindings[2], (Button)bindings[21], (Button)bindings[9], (Button)bindings[5], (TextView)bindings[7], (TextView)bindings[6], (TextView)bindings[13], (ImageView)bindings[19], (RelativeLayout)bindings[10]);
    // Clears any tag on the root view before setRootTag attaches this binding to it.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  protected void executeBindings() {
    synchronized (this) {
      // With no variables there is nothing to write, so a pass only consumes the dirty flag.
      this.mDirtyFlags = 0L;
      return;
    } 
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
      // Bit 1 keeps hasPendingBindings true until executeBindings resets the flags to 0.
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
