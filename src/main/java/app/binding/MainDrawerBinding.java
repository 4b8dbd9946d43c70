/*
 * Binds a layout holding a list, a word display and a row of buttons to five variables: an
 * IconView, an EnableView, a BackgroundView, a TermDetailViewModel2 and a WordOfTheDay. Each
 * setter stores its value in a superclass field, sets one dirty bit and requests a rebind.
 * executeBindings takes a snapshot of the bits and clears them. It then derives visibility from
 * IconView, enabled state from EnableView and drawables from BackgroundView, and applies only the
 * groups whose bits are dirty. Eight ClickListener ids route clicks to handlers on
 * TermDetailViewModel2. No variable is observed, so updates come only through the setters.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;

import app.binding2.BindingAdapters;
import app.data.WordOfTheDay;
import app.callback.ClickListener;
import app.model.BackgroundView;
import app.model.EnableView;
import app.model.IconView;
import app.res.DrawableIds;
import app.res.StringIds;
import app.drawable.ButtonDrawables;
import app.viewmodel.TermDetailViewModel2;

public class MainDrawerBinding extends TermsDetailLargeImageBinding implements ClickListener.ClickHandler {
  private static final IncludedLayouts includes = null;
  
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  
  /**
   * Eight listeners follow, one per click source id 1 to 8. Each passes its id to onClick, which
   * dispatches on it.
   */
  private final View.OnClickListener mCallback4;
  
  private final View.OnClickListener mCallback7;
  
  private final View.OnClickListener mCallback5;
  
  private final View.OnClickListener mCallback1;
  
  private final View.OnClickListener mCallback8;
  
  private final View.OnClickListener mCallback6;
  
  private final View.OnClickListener mCallback2;
  
  private final View.OnClickListener mCallback3;
  
  // Dirty bits: 1 theme item, 2 language item, 4 view model, 8 settings item, 0x10 word of the day, 0x20 all.
  private long mDirtyFlags = -1L;
  
  /**
   * The RelativeLayout in slot 1. It is not passed to the superclass, so it is kept here and its
   * tag is cleared.
   */
  private final RelativeLayout mboundView0;
  
  // Maps view ids to their slots in the bindings array.
  static {
    viewsWithIds.put(StringIds.drawerDivider, 12);
    viewsWithIds.put(StringIds.drawerMenuLayout, 13);
    viewsWithIds.put(StringIds.drawerHeaderLayout, 14);
    viewsWithIds.put(StringIds.drawerFooterLayout, 15);
    viewsWithIds.put(StringIds.drawerContentLayout, 16);
    viewsWithIds.put(StringIds.drawerExpandableList, 17);
    viewsWithIds.put(StringIds.drawerListLayout, 18);
    viewsWithIds.put(StringIds.drawerLogoImage, 19);
    viewsWithIds.put(StringIds.controlsLayout, 20);
    viewsWithIds.put(StringIds.playerLayout, 21);
    viewsWithIds.put(StringIds.contentLayout, 22);
    viewsWithIds.put(StringIds.bottomShadow, 23);
    viewsWithIds.put(StringIds.bottomContainer, 24);
  }
  
  public MainDrawerBinding(DataBindingComponent bindingComponent, View root) {
    // 25 slots: slot 0 is the root, slots 12 to 24 come from viewsWithIds, and slots 0 to 11 are
    // the twelve views whose tags the constructor clears.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, includes, viewsWithIds));
  }
  
  private MainDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0 means none of the five variables is registered for observation, so
    // onFieldChange never has a change to handle.
    super(bindingComponent, root, 0, (LinearLayout)bindings[24], (ImageView)bindings[6], (ImageView)bindings[8], (ImageView)bindings[9], (LinearLayout)bindings[21], (LinearLayout)bindings[13], (ImageView)bindings[5], (LinearLayout)bindings[18], (LinearLayout)bindings[16], (DrawerLayout)bindings[0], (LinearLayout)bindings[20], (Button)bindings[11], (ImageView)bindings[19], (Button)bindings[7], (ListView)bindings[4], (ToggleButton)bindings[10], (RelativeLayout)bindings[22], (ExpandableListView)bindings[17], (ImageView)bindings[3], (RelativeLayout)bindings[14], (TextView)bindings[2], (LinearLayout)bindings[15], (View)bindings[12], (View)bindings[23]);
    this.favoriteButton.setTag(null);
    this.autoplayButton.setTag(null);
    this.playButtonView.setTag(null);
    this.contributeButton.setTag(null);
    this.drawerLayout.setTag(null);
    this.mboundView0 = (RelativeLayout)bindings[1];
    this.mboundView0.setTag(null);
    this.playButton.setTag(null);
    this.previousButton.setTag(null);
    this.listView.setTag(null);
    this.toggleAudio.setTag(null);
    this.listIconView.setTag(null);
    this.displayText.setTag(null);
    setRootTag(root);
    // The listeners must exist before invalidateAll, because its bit 0x20 makes the first pass
    // attach them.
    this.mCallback4 = new ClickListener(this, 4);
    this.mCallback7 = new ClickListener(this, 7);
    this.mCallback5 = new ClickListener(this, 5);
    this.mCallback1 = new ClickListener(this, 1);
    this.mCallback8 = new ClickListener(this, 8);
    this.mCallback6 = new ClickListener(this, 6);
    this.mCallback2 = new ClickListener(this, 2);
    this.mCallback3 = new ClickListener(this, 3);
    invalidateAll();
  }
  
  @Override
  public void setBackgroundState(BackgroundView backgroundState) {
    // The setter and field names differ: setBackgroundState fills settingsItem (bit 8),
    // setIconEnableState fills languageItem (bit 2) and setIconVisibilityState fills themeItem
    // (bit 1).
    this.settingsItem = backgroundState;
    synchronized (this) {
      this.mDirtyFlags |= 0x8L;
    } 
    notifyPropertyChanged(22);
    super.requestRebind();
  }
  
  @Override
  public void setIconEnableState(EnableView iconEnableState) {
    this.languageItem = iconEnableState;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(23);
    super.requestRebind();
  }
  
  @Override
  public void setIconVisibilityState(IconView iconVisibilityState) {
    this.themeItem = iconVisibilityState;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  
  @Override
  public void setViewModel(TermDetailViewModel2 viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x4L;
    } 
    notifyPropertyChanged(37);
    super.requestRebind();
  }
  
  @Override
  public void setWordOfTheDay(WordOfTheDay wordOfTheDay) {
    this.mWordOfTheDay = wordOfTheDay;
    synchronized (this) {
      this.mDirtyFlags |= 0x10L;
    } 
    notifyPropertyChanged(40);
    super.requestRebind();
  }
  
  /**
   * Id 1 calls onToggleListIcon, 2 onContributeClick, 3 onAddToFavClick, 4 onPreviousClick, 5
   * onAutoplayClick, 6 onStopAutoplay, 7 onAudioToggle and 8 onNextClick, each passing the clicked
   * view. With no view model, or with an unknown id, nothing happens.
   */
  @Override
  public final void onClick(int sourceId, View view) {
    TermDetailViewModel2 termDetailViewModel2;
    boolean bool = true;
    switch (sourceId) {
      default:
        return;
      case 8:
        termDetailViewModel2 = this.viewModel;
        if (termDetailViewModel2 == null)
          bool = false; 
        if (bool)
          termDetailViewModel2.onNextClick(view); 
        return;
      case 7:
        termDetailViewModel2 = this.viewModel;
        if (termDetailViewModel2 == null)
          bool = false; 
        if (bool)
          termDetailViewModel2.onAudioToggle(view); 
        return;
      case 6:
        termDetailViewModel2 = this.viewModel;
        if (termDetailViewModel2 == null)
          bool = false; 
        if (bool)
          termDetailViewModel2.onStopAutoplay(view); 
        return;
      case 5:
        termDetailViewModel2 = this.viewModel;
        if (termDetailViewModel2 == null)
          bool = false; 
        if (bool)
          termDetailViewModel2.onAutoplayClick(view); 
        return;
      case 4:
        termDetailViewModel2 = this.viewModel;
        if (termDetailViewModel2 == null)
          bool = false; 
        if (bool)
          termDetailViewModel2.onPreviousClick(view); 
        return;
      case 3:
        termDetailViewModel2 = this.viewModel;
        if (termDetailViewModel2 == null)
          bool = false; 
        if (bool)
          termDetailViewModel2.onAddToFavClick(view); 
        return;
      case 2:
        termDetailViewModel2 = this.viewModel;
        if (termDetailViewModel2 == null)
          bool = false; 
        if (bool)
          termDetailViewModel2.onContributeClick(view); 
        return;
      case 1:
        // Case 1 leaves the switch and is handled by the code after it.
        break;
    } 
    termDetailViewModel2 = this.viewModel;
    if (termDetailViewModel2 == null)
      bool = false; 
    if (bool)
      termDetailViewModel2.onToggleListIcon(view); 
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
    IconView iconView = this.themeItem;
    EnableView enableView = this.languageItem;
    TermDetailViewModel2 termDetailViewModel2 = this.viewModel;
    BackgroundView backgroundView = this.settingsItem;
    WordOfTheDay wordOfTheDay = this.mWordOfTheDay;
    // Mask 0x21: the IconView changed (bit 1) or a full pass (0x20).
    long themeFlags = dirtyFlags & 0x21L;
    int playViewVisibility;
    int contributeVisibility;
    int autoplayVisibility;
    int playVisibility;
    int previousVisibility;
    if (themeFlags != 0L) {
      boolean contributeShown;
      boolean autoplayShown;
      boolean playShown;
      boolean previousShown;
      boolean playViewShown;
      if (iconView != null) {
        contributeShown = iconView.isContributeShown();
        autoplayShown = iconView.isAutoPlayShown();
        playShown = iconView.isNextShown();
        previousShown = iconView.isPreviousShown();
        playViewShown = iconView.isAutoPlayPauseShown();
      } else {
        playViewShown = false;
        contributeShown = false;
        autoplayShown = false;
        playShown = false;
        previousShown = false;
      } 
      if (themeFlags != 0L)
        dirtyFlags |= contributeShown ? 33554432L : 16777216L; 
      if ((dirtyFlags & 0x21L) != 0L)
        dirtyFlags |= autoplayShown ? 2048L : 1024L; 
      if ((dirtyFlags & 0x21L) != 0L)
        dirtyFlags |= playShown ? 134217728L : 67108864L; 
      if ((dirtyFlags & 0x21L) != 0L)
        dirtyFlags |= previousShown ? 2097152L : 1048576L; 
      if ((dirtyFlags & 0x21L) != 0L)
        dirtyFlags |= playViewShown ? 131072L : 65536L; 
      playViewVisibility = View.GONE;
      // Each flag maps to VISIBLE or GONE. playVisibility comes from isNextShown and
      // playViewVisibility from isAutoPlayPauseShown. With no IconView, all five views become
      // GONE.
      contributeVisibility = contributeShown ? View.VISIBLE : View.GONE;
      autoplayVisibility = autoplayShown ? View.VISIBLE : View.GONE;
      playVisibility = playShown ? View.VISIBLE : View.GONE;
      previousVisibility = previousShown ? View.VISIBLE : View.GONE;
      if (playViewShown)
        playViewVisibility = View.VISIBLE; 
    } else {
      // These zeros are never applied, because the visibility step below runs only under the same
      // 0x21 mask.
      playVisibility = 0;
      contributeVisibility = 0;
      autoplayVisibility = 0;
      previousVisibility = 0;
      playViewVisibility = 0;
    } 
    boolean playEnabled;
    boolean favoriteEnabled;
    boolean autoplayEnabled;
    boolean previousEnabled;
    boolean audioEnabled;
    // EnableView is read only under mask 0x22 (bit 2 or a full pass). A missing EnableView leaves
    // all five controls disabled.
    if ((dirtyFlags & 0x22L) != 0L && enableView != null) {
      favoriteEnabled = enableView.isAddToFavoriteEnabled();
      autoplayEnabled = enableView.isAutoPlayEnabled();
      previousEnabled = enableView.isPreviousEnabled();
      audioEnabled = enableView.isSpeakEnabled();
      playEnabled = enableView.isNextEnabled();
    } else {
      playEnabled = false;
      favoriteEnabled = false;
      autoplayEnabled = false;
      previousEnabled = false;
      audioEnabled = false;
    } 
    Drawable toggleAudioDrawable = null;
    // Mask 0x28: the BackgroundView changed (bit 8) or a full pass.
    long settingsFlags = dirtyFlags & 0x28L;
    boolean audioPlaying;
    Drawable playDrawable;
    Drawable previousDrawable;
    Drawable autoplayDrawable;
    Drawable favoriteDrawable;
    if (settingsFlags != 0L) {
      boolean favoriteActive;
      boolean playActive;
      boolean autoplayActive;
      boolean previousActive;
      if (backgroundView != null) {
        favoriteActive = backgroundView.isAddToFavoriteBG();
        playActive = backgroundView.isNextBG();
        autoplayActive = backgroundView.isAutoPlayBG();
        previousActive = backgroundView.isPreviousBG();
        audioPlaying = backgroundView.isSpeakBG();
      } else {
        favoriteActive = false;
        playActive = false;
        autoplayActive = false;
        previousActive = false;
        audioPlaying = false;
      } 
      if (settingsFlags != 0L)
        dirtyFlags |= favoriteActive ? 128L : 64L; 
      if ((dirtyFlags & 0x28L) != 0L)
        dirtyFlags |= playActive ? 8388608L : 4194304L; 
      if ((dirtyFlags & 0x28L) != 0L)
        dirtyFlags |= autoplayActive ? 524288L : 262144L; 
      if ((dirtyFlags & 0x28L) != 0L)
        dirtyFlags |= previousActive ? 8192L : 4096L; 
      // Bit 0x100 asks for the on/off audio drawable below.
      if ((dirtyFlags & 0x28L) != 0L) {
        if (audioPlaying) {
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x100L;
        } 
      } 
      // Each drawable is looked up with its own view's context. An active flag picks the selected
      // or on image, and an inactive one picks the unselected or off image.
      favoriteDrawable = ButtonDrawables.getDrawable(this.favoriteButton.getContext(), favoriteActive ? DrawableIds.favoriteSelected : DrawableIds.favoriteUnselected);
      if (playActive) {
        playDrawable = ButtonDrawables.getDrawable(this.playButton.getContext(), DrawableIds.playOn);
      } else {
        playDrawable = ButtonDrawables.getDrawable(this.playButton.getContext(), DrawableIds.playOff);
      } 
      autoplayDrawable = ButtonDrawables.getDrawable(this.autoplayButton.getContext(), autoplayActive ? DrawableIds.autoplayOn : DrawableIds.autoplayOff);
      if (previousActive) {
        previousDrawable = ButtonDrawables.getDrawable(this.previousButton.getContext(), DrawableIds.previousOn);
      } else {
        previousDrawable = ButtonDrawables.getDrawable(this.previousButton.getContext(), DrawableIds.previousOff);
      } 
    } else {
      previousDrawable = null;
      playDrawable = null;
      autoplayDrawable = null;
      favoriteDrawable = null;
      audioPlaying = false;
    } 
    String capitalizedWord;
    int wordId;
    if ((dirtyFlags & 0x30L) != 0L && wordOfTheDay != null) {
      capitalizedWord = wordOfTheDay.getCapitalizedWord();
      wordId = wordOfTheDay.getId();
    } else {
      capitalizedWord = null;
      wordId = 0;
    } 
    // Bit 0x100 can only come from the branch above, where the BackgroundView was dirty and
    // isSpeakBG was false. Only then is the default on/off audio drawable looked up.
    long audioFlags = dirtyFlags & 0x100L;
    Drawable audioDrawable;
    if (audioFlags != 0L) {
      boolean audioOn;
      if (backgroundView != null) {
        // With no BackgroundView the default flag is false, which selects the audioOff drawable.
        audioOn = backgroundView.isSpeakDefaultBG();
      } else {
        audioOn = false;
      } 
      if (audioFlags != 0L)
        dirtyFlags |= audioOn ? 32768L : 16384L; 
      if (audioOn) {
        audioDrawable = ButtonDrawables.getDrawable(this.toggleAudio.getContext(), DrawableIds.audioOn);
      } else {
        audioDrawable = ButtonDrawables.getDrawable(this.toggleAudio.getContext(), DrawableIds.audioOff);
      } 
    } else {
      audioDrawable = null;
    } 
    long drawableFlags = dirtyFlags & 0x28L;
    if (drawableFlags != 0L) {
      // Playing audio overrides the on/off choice. For example, isSpeakBG false with
      // isSpeakDefaultBG true gives audioOn, while isSpeakBG true gives audioPlaying whatever the
      // default says.
      if (audioPlaying)
        audioDrawable = ButtonDrawables.getDrawable(this.toggleAudio.getContext(), DrawableIds.audioPlaying); 
      toggleAudioDrawable = audioDrawable;
    } 
    if (drawableFlags != 0L) {
      // All five images are applied together, null ones included, whenever mask 0x28 is dirty.
      ImageViewBindingAdapter.setImageDrawable(this.favoriteButton, favoriteDrawable);
      ViewBindingAdapter.setBackground(this.autoplayButton, autoplayDrawable);
      ViewBindingAdapter.setBackground(this.playButton, playDrawable);
      ViewBindingAdapter.setBackground(this.previousButton, previousDrawable);
      ViewBindingAdapter.setBackground(this.toggleAudio, toggleAudioDrawable);
    } 
    if ((dirtyFlags & 0x22L) != 0L) {
      // The favorite and autoplay buttons get their listener only here, through setOnClick with
      // their enabled flag. The other three buttons only change enabled state here and get their
      // listeners on a full pass.
      ViewBindingAdapter.setOnClick(this.favoriteButton, this.mCallback3, favoriteEnabled);
      ViewBindingAdapter.setOnClick(this.autoplayButton, this.mCallback5, autoplayEnabled);
      this.playButton.setEnabled(playEnabled);
      this.previousButton.setEnabled(previousEnabled);
      this.toggleAudio.setEnabled(audioEnabled);
    } 
    if ((0x21L & dirtyFlags) != 0L) {
      this.autoplayButton.setVisibility(autoplayVisibility);
      this.playButtonView.setVisibility(playViewVisibility);
      this.contributeButton.setVisibility(contributeVisibility);
      this.playButton.setVisibility(playVisibility);
      this.previousButton.setVisibility(previousVisibility);
    } 
    // The listeners for six views are attached only on a full pass, which the constructor's
    // invalidateAll triggers.
    if ((0x20L & dirtyFlags) != 0L) {
      this.playButtonView.setOnClickListener(this.mCallback6);
      this.contributeButton.setOnClickListener(this.mCallback2);
      this.playButton.setOnClickListener(this.mCallback8);
      this.previousButton.setOnClickListener(this.mCallback4);
      this.toggleAudio.setOnClickListener(this.mCallback7);
      this.listIconView.setOnClickListener(this.mCallback1);
    } 
    // A view model change (bit 4) or a full pass rebinds the list adapter, passing the view model
    // even when it is null.
    if ((0x24L & dirtyFlags) != 0L)
      BindingAdapters.bindListAdapter(this.listView, termDetailViewModel2); 
    // With no WordOfTheDay the image is loaded with id 0 and the text is set to null.
    if ((dirtyFlags & 0x30L) != 0L) {
      BindingAdapters.loadImageById(this.listIconView, wordId);
      TextViewBindingAdapter.setText(this.displayText, capitalizedWord);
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
      // Bit 0x20 is in each variable mask (0x21, 0x22, 0x24, 0x28, 0x30) and alone selects
      // listener attachment, so one full pass refreshes every group.
      this.mDirtyFlags = 32L;
    } 
    requestRebind();
  }
  
  /**
   * No variable is registered for observation, so any reported change is ignored.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
