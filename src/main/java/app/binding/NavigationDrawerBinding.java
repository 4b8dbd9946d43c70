/*
 * Binds the term detail drawer's buttons, toggles, header image and title to five inputs: icon,
 * enable and background state objects, an action model and a word of the day. Each setter stores
 * its input, sets one dirty bit and requests a rebind. executeBindings snapshots and clears the
 * bits, then sets visibility from the icon state, clickable and enabled flags from the enable
 * state, drawables from the background state, and the header from the word of the day. Nine click
 * callbacks are created once and route through onClick to whichever action model is current at
 * click time.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import app.drawable.ButtonDrawables;
import app.callback.ClickListener;
import app.res.DrawableIds;
import app.res.StringIds;
import app.model.BackgroundView;
import app.model.EnableView;
import app.model.IconView;
import app.viewmodel.TermDetailViewModel;

/**
 * Implements ClickListener.ClickHandler so that each ClickListener built in the constructor
 * reports back here with its own source id.
 */
public class NavigationDrawerBinding extends BaseNavigationDrawerBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The view at index 1, kept in this class because it is not among the views passed to the base
     * class.
     */
    private final RelativeLayout container;
    /**
     * Each callback is numbered by the source id given to its ClickListener; that id, not the
     * field name order, decides which action onClick runs.
     */
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback1;
    // Dirty bits: 1 icon state, 2 enable state, 4 actions, 8 background state, 16 word of the day, 32 full rebind.
    private long mDirtyFlags;

    public NavigationDrawerBinding(DataBindingComponent component, View root) {
        // 24 views are mapped; indices 12 to 23 are listed in sViewsWithIds, and every index cast
        // in the private constructor must lie within this count.
        this(component, root, ViewDataBinding.mapBindings(component, root, 24, sIncludes, sViewsWithIds));
    }

    private NavigationDrawerBinding(DataBindingComponent component, View root, Object[] views) {
        // A local field count of 0 leaves no observable slots, which is why onFieldChange has
        // nothing to handle.
        super(component, root, 0, (LinearLayout) views[23], (ImageView) views[6], (ImageView) views[8], (ImageView) views[9], (LinearLayout) views[20], (LinearLayout) views[13], (LinearLayout) views[14], (ImageView) views[5], (LinearLayout) views[18], (LinearLayout) views[16], (DrawerLayout) views[0], (LinearLayout) views[19], (Button) views[11], (ImageView) views[4], (Button) views[7], (ToggleButton) views[10], (RelativeLayout) views[21], (ExpandableListView) views[17], (ImageView) views[2], (RelativeLayout) views[15], (TextView) views[3], (View) views[12], (View) views[22]);
        // Starts with every bit set, until invalidateAll at the end replaces them with the
        // full-rebind bit 32.
        this.mDirtyFlags = -1;
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.settingsButton.setTag(null);
        this.closeButton.setTag(null);
        this.headerLayout.setTag(null);
        this.container = (RelativeLayout) views[1];
        this.container.setTag(null);
        this.audioToggle.setTag(null);
        this.backButton.setTag(null);
        this.nextToggle.setTag(null);
        this.playToggle.setTag(null);
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Each listener carries the source id that onClick switches on; for example, the listener
        // holding 8 is attached to playToggle and leads to onAudioToggle.
        this.mCallback7 = new ClickListener(this, 7);
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback8 = new ClickListener(this, 8);
        this.mCallback4 = new ClickListener(this, 4);
        this.mCallback9 = new ClickListener(this, 9);
        this.mCallback5 = new ClickListener(this, 5);
        this.mCallback6 = new ClickListener(this, 6);
        this.mCallback1 = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setDrawerState(BackgroundView drawerState) {
        // Bit 8, picked up by the 0x28 mask that rebuilds the button drawables.
        this.backgroundView = drawerState;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setSettingsState(EnableView settingsState) {
        // Bit 2, picked up by the 0x22 mask that sets clickable and enabled flags.
        this.enableView = settingsState;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setToggleState(IconView toggleState) {
        // Bit 1, picked up by the 0x21 mask that sets visibility.
        this.iconView = toggleState;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setDrawerActions(TermDetailViewModel drawerActions) {
        // onClick reads this field on every click, so a new action model takes effect without any
        // listener being reattached.
        this.termDetailViewModel = drawerActions;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setWordOfTheDay(WordOfTheDay wordOfTheDay) {
        // Bit 16, picked up by the 0x30 mask for the header image and title.
        this.wordOfTheDay = wordOfTheDay;
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each case reads termDetailViewModel when the click happens; a null model makes the click
        // do nothing, and an id outside 1 to 9 reaches default and does nothing.
        switch(sourceId) {
            case 1: {
                TermDetailViewModel drawerActionsObj = termDetailViewModel;
                if (drawerActionsObj != null) {
                    drawerActionsObj.onImageClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                TermDetailViewModel drawerActionsObj = termDetailViewModel;
                if (drawerActionsObj != null) {
                    drawerActionsObj.onNutrientClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                TermDetailViewModel drawerActionsObj = termDetailViewModel;
                if (drawerActionsObj != null) {
                    drawerActionsObj.onContributeClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                TermDetailViewModel drawerActionsObj = termDetailViewModel;
                if (drawerActionsObj != null) {
                    drawerActionsObj.onFavoriteClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                TermDetailViewModel drawerActionsObj = termDetailViewModel;
                if (drawerActionsObj != null) {
                    drawerActionsObj.onPreviousClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                TermDetailViewModel drawerActionsObj = termDetailViewModel;
                if (drawerActionsObj != null) {
                    drawerActionsObj.onAutoplayClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                TermDetailViewModel drawerActionsObj = termDetailViewModel;
                if (drawerActionsObj != null) {
                    drawerActionsObj.stopAutoplay(callbackArg_0);
                }
                break;
            }
            case 8: {
                TermDetailViewModel drawerActionsObj = termDetailViewModel;
                if (drawerActionsObj != null) {
                    drawerActionsObj.onAudioToggle(callbackArg_0);
                }
                break;
            }
            case 9: {
                TermDetailViewModel drawerActionsObj = termDetailViewModel;
                if (drawerActionsObj != null) {
                    drawerActionsObj.onNextClick(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and zeroing the bits under the lock means a setter running during this pass
            // sets a fresh bit for the next pass instead of having it wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        IconView iconView = this.iconView;
        EnableView enableView = this.enableView;
        BackgroundView backgroundView = this.backgroundView;
        WordOfTheDay wordOfTheDay = this.wordOfTheDay;
        // 0x21 means icon state or full rebind.
        long iconViewDirty = dirtyFlags & 0x21L;
        int settingsButtonVisibility;
        int closeButtonVisibility;
        int rightButtonVisibility;
        int audioToggleVisibility;
        int backButtonVisibility;
        int nextToggleVisibility;
        if (iconViewDirty != 0L) {
            boolean closeButtonVisible;
            boolean backButtonVisible;
            boolean rightButtonVisible;
            boolean audioToggleVisible;
            boolean nextToggleVisible;
            boolean settingsButtonVisible;
            // A null icon state hides all six views.
            if (iconView != null) {
                // Each view follows its own flag, for example closeButton follows
                // isContributeShown, audioToggle follows isNextShown and settingsButton follows
                // isAutoPlayPauseShown.
                closeButtonVisible = iconView.isContributeShown();
                backButtonVisible = iconView.isNutrientShown();
                rightButtonVisible = iconView.isAutoPlayShown();
                audioToggleVisible = iconView.isNextShown();
                nextToggleVisible = iconView.isPreviousShown();
                settingsButtonVisible = iconView.isAutoPlayPauseShown();
            } else {
                settingsButtonVisible = false;
                closeButtonVisible = false;
                backButtonVisible = false;
                rightButtonVisible = false;
                audioToggleVisible = false;
                nextToggleVisible = false;
            }

            if (iconViewDirty != 0L) {
                dirtyFlags |= closeButtonVisible ? 134217728L : 67108864L;
            }
            if ((dirtyFlags & 0x21L) != 0L) {
                dirtyFlags |= backButtonVisible ? 131072L : 65536L;
            }
            if ((dirtyFlags & 0x21L) != 0L) {
                dirtyFlags |= rightButtonVisible ? 2048L : 1024L;
            }
            if ((dirtyFlags & 0x21L) != 0L) {
                dirtyFlags |= audioToggleVisible ? 536870912L : 268435456L;
            }
            if ((dirtyFlags & 0x21L) != 0L) {
                dirtyFlags |= nextToggleVisible ? 8388608L : 4194304L;
            }
            if ((dirtyFlags & 0x21L) != 0L) {
                dirtyFlags |= settingsButtonVisible ? 524288L : 262144L;
            }

            // true maps to VISIBLE and false to GONE, so a hidden view also gives up its layout
            // space.
            closeButtonVisibility = closeButtonVisible ? View.VISIBLE : View.GONE;
            backButtonVisibility = backButtonVisible ? View.VISIBLE : View.GONE;
            rightButtonVisibility = rightButtonVisible ? View.VISIBLE : View.GONE;
            audioToggleVisibility = audioToggleVisible ? View.VISIBLE : View.GONE;
            nextToggleVisibility = nextToggleVisible ? View.VISIBLE : View.GONE;
            settingsButtonVisibility = settingsButtonVisible ? View.VISIBLE : View.GONE;
        } else {
            // These values are never applied, because the visibility calls run only under the same
            // 0x21 mask.
            audioToggleVisibility = 0;
            closeButtonVisibility = 0;
            backButtonVisibility = 0;
            nextToggleVisibility = 0;
            settingsButtonVisibility = 0;
            rightButtonVisibility = 0;
        }

        boolean audioToggleEnabled;
        boolean leftButtonEnabled;
        boolean rightButtonEnabled;
        boolean nextToggleEnabled;
        boolean playToggleEnabled;
        // Flags are read only for bit 2 or 32, and default to false when no enable state is set,
        // which leaves every affected view unclickable or disabled.
        if ((dirtyFlags & 0x22L) != 0L && enableView != null) {
            leftButtonEnabled = enableView.isAddToFavoriteEnabled();
            rightButtonEnabled = enableView.isAutoPlayEnabled();
            // nextToggle follows isPreviousEnabled, audioToggle follows isNextEnabled, and
            // playToggle follows isSpeakEnabled.
            nextToggleEnabled = enableView.isPreviousEnabled();
            playToggleEnabled = enableView.isSpeakEnabled();
            audioToggleEnabled = enableView.isNextEnabled();
        } else {
            audioToggleEnabled = false;
            leftButtonEnabled = false;
            rightButtonEnabled = false;
            nextToggleEnabled = false;
            playToggleEnabled = false;
        }

        Drawable playToggleDrawable = null;
        // 0x28 means background state or full rebind.
        long backgroundDirty = dirtyFlags & 0x28L;
        boolean playToggleAlternate;
        Drawable audioToggleDrawable;
        Drawable nextToggleDrawable;
        Drawable rightButtonDrawable;
        Drawable leftButtonDrawable;
        if (backgroundDirty != 0L) {
            boolean leftButtonActive;
            boolean audioToggleActive;
            boolean rightButtonActive;
            boolean nextToggleActive;
            // With a null background state, each button gets its off drawable and the play toggle
            // does not take its alternate drawable.
            if (backgroundView != null) {
                leftButtonActive = backgroundView.isAddToFavoriteBG();
                audioToggleActive = backgroundView.isNextBG();
                rightButtonActive = backgroundView.isAutoPlayBG();
                nextToggleActive = backgroundView.isPreviousBG();
                playToggleAlternate = backgroundView.isSpeakBG();
            } else {
                leftButtonActive = false;
                audioToggleActive = false;
                rightButtonActive = false;
                nextToggleActive = false;
                playToggleAlternate = false;
            }

            if (backgroundDirty != 0L) {
                dirtyFlags |= leftButtonActive ? 128L : 64L;
            }
            if ((dirtyFlags & 0x28L) != 0L) {
                dirtyFlags |= audioToggleActive ? 33554432L : 16777216L;
            }
            if ((dirtyFlags & 0x28L) != 0L) {
                dirtyFlags |= rightButtonActive ? 2097152L : 1048576L;
            }
            if ((dirtyFlags & 0x28L) != 0L) {
                dirtyFlags |= nextToggleActive ? 8192L : 4096L;
            }
            // Bit 0x100 makes the play toggle drawable depend on its own state below.
            if ((dirtyFlags & 0x28L) != 0L) {
                if (playToggleAlternate) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }

            // Each button's drawable is picked from an on/off pair by its flag; leftButton later
            // takes it as image content, while the other buttons take theirs as background.
            leftButtonDrawable = ButtonDrawables.getDrawable(this.leftButton.getContext(), leftButtonActive ? DrawableIds.leftButtonOn : DrawableIds.leftButtonOff);
            if (audioToggleActive) {
                audioToggleDrawable = ButtonDrawables.getDrawable(this.audioToggle.getContext(), DrawableIds.audioToggleOn);
            } else {
                audioToggleDrawable = ButtonDrawables.getDrawable(this.audioToggle.getContext(), DrawableIds.audioToggleOff);
            }
            rightButtonDrawable = ButtonDrawables.getDrawable(this.rightButton.getContext(), rightButtonActive ? DrawableIds.rightButtonOn : DrawableIds.rightButtonOff);
            if (nextToggleActive) {
                nextToggleDrawable = ButtonDrawables.getDrawable(this.nextToggle.getContext(), DrawableIds.nextToggleOn);
            } else {
                nextToggleDrawable = ButtonDrawables.getDrawable(this.nextToggle.getContext(), DrawableIds.nextToggleOff);
            }
        } else {
            nextToggleDrawable = null;
            audioToggleDrawable = null;
            leftButtonDrawable = null;
            rightButtonDrawable = null;
            playToggleAlternate = false;
        }

        String titleTextCapitalizedWord;
        int imageViewId;
        if ((dirtyFlags & 0x30L) != 0L && wordOfTheDay != null) {
            titleTextCapitalizedWord = wordOfTheDay.getCapitalizedWord();
            imageViewId = wordOfTheDay.getId();
        } else {
            titleTextCapitalizedWord = null;
            imageViewId = 0;
        }

        // Bit 0x100 is set only by the branch above when isSpeakBG is false, so the default play
        // drawable is loaded only in that case. Example: isSpeakBG false and isSpeakDefaultBG true
        // give bit 256 and playToggleOn.
        long playStateDirty = dirtyFlags & 0x100L;
        Drawable playStateDrawable;
        if (playStateDirty != 0L) {
            boolean playToggleActive;
            if (backgroundView != null) {
                playToggleActive = backgroundView.isSpeakDefaultBG();
            } else {
                playToggleActive = false;
            }

            if (playStateDirty != 0L) {
                dirtyFlags |= playToggleActive ? 32768L : 16384L;
            }

            if (playToggleActive) {
                playStateDrawable = ButtonDrawables.getDrawable(this.playToggle.getContext(), DrawableIds.playToggleOn);
            } else {
                playStateDrawable = ButtonDrawables.getDrawable(this.playToggle.getContext(), DrawableIds.playToggleOff);
            }
        } else {
            playStateDrawable = null;
        }

        // When isSpeakBG is true, bit 256 was not set, playStateDrawable is still null here, and
        // the alternate drawable takes its place; otherwise the default picked above is used.
        long drawablesDirty = dirtyFlags & 0x28L;
        if (drawablesDirty != 0L) {
            if (playToggleAlternate) {
                playStateDrawable = ButtonDrawables.getDrawable(this.playToggle.getContext(), DrawableIds.playToggleAlternate);
            }
            playToggleDrawable = playStateDrawable;
        }

        if (drawablesDirty != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.leftButton, leftButtonDrawable);
            ViewBindingAdapter.setBackground(this.rightButton, rightButtonDrawable);
            ViewBindingAdapter.setBackground(this.audioToggle, audioToggleDrawable);
            ViewBindingAdapter.setBackground(this.nextToggle, nextToggleDrawable);
            ViewBindingAdapter.setBackground(this.playToggle, playToggleDrawable);
        }

        // setOnClick attaches the listener and sets clickable from the flag, so leftButton and
        // rightButton have their callbacks set again on each enable change, while the three
        // toggles only change their enabled state.
        if ((dirtyFlags & 0x22L) != 0L) {
            ViewBindingAdapter.setOnClick(this.leftButton, this.mCallback4, leftButtonEnabled);
            ViewBindingAdapter.setOnClick(this.rightButton, this.mCallback6, rightButtonEnabled);
            this.audioToggle.setEnabled(audioToggleEnabled);
            this.nextToggle.setEnabled(nextToggleEnabled);
            this.playToggle.setEnabled(playToggleEnabled);
        }

        // Applies the visibilities computed above; they are only valid under this same mask.
        if ((0x21L & dirtyFlags) != 0L) {
            this.rightButton.setVisibility(rightButtonVisibility);
            this.settingsButton.setVisibility(settingsButtonVisibility);
            this.closeButton.setVisibility(closeButtonVisibility);
            this.audioToggle.setVisibility(audioToggleVisibility);
            this.backButton.setVisibility(backButtonVisibility);
            this.nextToggle.setVisibility(nextToggleVisibility);
        }

        // These seven listeners never change, so they are attached only on a full rebind: settings
        // 7, close 3, audio toggle 9, back 2, next toggle 5, play toggle 8, image 1.
        if ((0x20L & dirtyFlags) != 0L) {
            this.settingsButton.setOnClickListener(this.mCallback7);
            this.closeButton.setOnClickListener(this.mCallback3);
            this.audioToggle.setOnClickListener(this.mCallback9);
            this.backButton.setOnClickListener(this.mCallback2);
            this.nextToggle.setOnClickListener(this.mCallback5);
            this.playToggle.setOnClickListener(this.mCallback8);
            this.imageView.setOnClickListener(this.mCallback1);
        }

        // With no word of the day, the image is loaded with id 0 and the title is set to null.
        if ((dirtyFlags & 0x30L) != 0L) {
            BindingAdapters.loadImageById(this.imageView, imageViewId);
            TextViewBindingAdapter.setText(this.titleText, titleTextCapitalizedWord);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the derived bits that only exist inside
            // executeBindings' local copy.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 32 is enough, because every mask tested directly in executeBindings
            // includes 0x20, and bit 0x100 is then derived during the background step.
            this.mDirtyFlags = 32L;
        }

        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so changes inside the bound state objects never arrive here,
        // and only the setters and invalidateAll start a rebind.
        return false;
    }

    static {
        // Maps layout ids to indices 12 to 23; each index must match the position cast in the
        // private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(StringIds.dividerLine, 12);
        sViewsWithIds.put(StringIds.toolbarLayout, 13);
        sViewsWithIds.put(StringIds.drawerMenuLayout, 14);
        sViewsWithIds.put(StringIds.drawerHeader, 15);
        sViewsWithIds.put(StringIds.navigationLayout, 16);
        sViewsWithIds.put(StringIds.drawerList, 17);
        sViewsWithIds.put(StringIds.footerLayout, 18);
        sViewsWithIds.put(StringIds.optionsLayout, 19);
        sViewsWithIds.put(StringIds.buttonsLayout, 20);
        sViewsWithIds.put(StringIds.mainContent, 21);
        sViewsWithIds.put(StringIds.shadowView, 22);
        sViewsWithIds.put(StringIds.bannerLayout, 23);
    }

}
