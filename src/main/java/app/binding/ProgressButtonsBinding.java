/*
 * Binds a layout with three buttons, a progress bar and a message text. It observes no data, so
 * its passes follow only invalidateAll. The first pass attaches one ClickListener per button and
 * sets the message text to null. The listeners call back into onClick with source ids 3, 2 and 1
 * for the first, second and third buttons.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickListener;
import app.res.StringIds;

public class ProgressButtonsBinding extends BaseProgressButtonsBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // There are thirteen slots in total; these eight views are found by id and the other five
        // by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(StringIds.stringLowerH6, 5);
        sViewsWithIds.put(StringIds.stringM6, 6);
        sViewsWithIds.put(StringIds.stringLowerO3, 7);
        sViewsWithIds.put(StringIds.stringJ6, 8);
        sViewsWithIds.put(StringIds.stringH2, 9);
        sViewsWithIds.put(StringIds.stringI6, 10);
        sViewsWithIds.put(StringIds.stringG2, 11);
        sViewsWithIds.put(StringIds.stringLowerJ4, 12);
    }

    private long mDirtyFlags;
    private final View.OnClickListener onSecondClickListener;
    private final View.OnClickListener onFirstClickListener;
    private final View.OnClickListener onThirdClickListener;

    public ProgressButtonsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ProgressButtonsBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
                , (Button) bindings[4]
                , (Button) bindings[3]
                , (Button) bindings[2]
                , (ImageView) bindings[11]
                , (LinearLayout) bindings[9]
                , (RelativeLayout) bindings[0]
                , (LinearLayout) bindings[7]
                , (ProgressBar) bindings[12]
                , (TextView) bindings[1]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                );
        this.mDirtyFlags = -1L;
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.progressBar.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // listeners
        onSecondClickListener = new ClickListener(this, 2);
        onFirstClickListener = new ClickListener(this, 3);
        onThirdClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidation bit; nothing in this class sets bit 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // message text is always bound to null
        String textValue = null;
        // Listeners are attached only on full invalidation, so the pass after construction sets
        // them and later passes leave them in place.
        if ((dirtyFlags & 0x2L) != 0) {
                this.firstButton.setOnClickListener(onFirstClickListener);
                this.secondButton.setOnClickListener(onSecondClickListener);
                this.thirdButton.setOnClickListener(onThirdClickListener);
        }
        // Mask 0x3 includes the invalidation bit, so the message text is rewritten on every full
        // rebind.
        if ((dirtyFlags & 0x3L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, textValue);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {

    }
}
