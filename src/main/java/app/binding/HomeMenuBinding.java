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

/**
 * Binds a layout that declares no variables. Only view references are looked up, so a binding pass
 * has nothing to set and just clears the dirty flag.
 */
public class HomeMenuBinding extends FeatureQuizBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  
  /**
   * Starts with every bit set, so hasPendingBindings reports true until the first binding pass
   * runs.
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
  
  public HomeMenuBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    // The array has 23 slots: the root at 0 and ids 1 to 22 from viewsWithIds. A new id needs a
    // larger count here.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 23, includes, viewsWithIds));
  }
  
  private HomeMenuBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // Each index must match the position the superclass expects. For example, slot 0 is the root
    // RelativeLayout and slot 18 is firstOptionText.
    super(paramDataBindingComponent, paramView, 0, (TextView)paramArrayOfObject[18], (TextView)paramArrayOfObject[15], (TextView)paramArrayOfObject[17], (TextView)paramArrayOfObject[16], (LinearLayout)paramArrayOfObject[22], (LinearLayout)paramArrayOfObject[4], (LinearLayout)paramArrayOfObject[3], (TextView)paramArrayOfObject[14], (RelativeLayout)paramArrayOfObject[0], (TextView)paramArrayOfObject[12], (Button)paramArrayOfObject[8], (LinearLayout)paramArrayOfObject[20], (TextView)paramArrayOfObject[11], (TextView)paramArrayOfObject[1], (ImageView)paramArrayOfObject[2], (Button)paramArrayOfObject[21], (Button)paramArrayOfObject[9], (Button)paramArrayOfObject[5], (TextView)paramArrayOfObject[7], (TextView)paramArrayOfObject[6], (TextView)paramArrayOfObject[13], (ImageView)paramArrayOfObject[19], (RelativeLayout)paramArrayOfObject[10]);
    this.rootView.setTag((Object)null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No variables means no views to update. Clearing the flags is what marks the pass as done.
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
      // A single bit is enough because nothing else can make this binding dirty.
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    // No observable is ever registered, so field changes never trigger a rebind.
    return false;
  }
}
