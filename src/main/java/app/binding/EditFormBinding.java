/*
 * Binds an input form with a label, two text fields and two buttons to a form model and a click
 * handler. Text typed into either field flows back through the inverse listeners into the form
 * model's setters. Model changes arrive through onFieldChange, set dirty bits, and are written out
 * by executeBindings. Button clicks go through ClickListener into onClick, which reads the handler
 * only at click time. The bits are 0x1 for a new or wholly changed form model, 0x2 for a new
 * handler, 0x4 for field 38, 0x8 for field 2 and 0x10 for full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickListener;
import app.model.CableSizeInput;
import app.res.StringIds;
import app.viewmodel.ResistorViewModel;

public class EditFormBinding extends BaseEditFormBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(StringIds.stringQ, 6);
        sViewsWithIds.put(StringIds.stringLowerV, 7);
        sViewsWithIds.put(StringIds.stringE6, 8);
        sViewsWithIds.put(StringIds.stringD6, 9);
        sViewsWithIds.put(StringIds.stringLowerX, 10);
        sViewsWithIds.put(StringIds.stringY, 11);
        sViewsWithIds.put(StringIds.stringLowerT, 12);
    }

    /**
     * Two-way path for the first field: copies the field's current text into the form model. With
     * no form model set, the typed text is dropped.
     */
    private InverseBindingListener firstTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstInput);
            CableSizeInput handler = EditFormBinding.this.formViewModel;
            final boolean androidXDataBindingNewSingleChange = handler != null;
            if (androidXDataBindingNewSingleChange) {
                handler.setFirstValue(value);
            }
        }
    };

    /**
     * Same path for the second field, feeding setSecondValue.
     */
    private InverseBindingListener secondTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondInput);
            CableSizeInput handler = EditFormBinding.this.formViewModel;
            final boolean androidXDataBindingNewSingleChange = handler != null;
            if (androidXDataBindingNewSingleChange) {
                handler.setSecondValue(value);
            }
        }
    };

    private long mDirtyFlags;
    private final View.OnClickListener onFirstClickListener;
    private final View.OnClickListener onSecondClickListener;

    public EditFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private EditFormBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 1 gives observation slot 0 to the form model. The thirteen array
        // slots must line up with the base constructor's parameter order.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[11]
                , (Button) bindings[4]
                , (EditText) bindings[2]
                , (RelativeLayout) bindings[0]
                , (Button) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (EditText) bindings[1]
                );
        this.mDirtyFlags = -1L;
        this.labelText.setTag(null);
        this.firstButton.setTag(null);
        this.firstInput.setTag(null);
        this.formPanel.setTag(null);
        this.secondButton.setTag(null);
        this.secondInput.setTag(null);
        setRootTag(root);
        // listeners
        onFirstClickListener = new ClickListener(this, 1);
        onSecondClickListener = new ClickListener(this, 2);
        // Leaves only bit 0x10 set, so the first pass installs the listeners and writes all three
        // texts, which are null if no form model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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

    /**
     * Field id 0 marks every value stale, id 38 refreshes only the second field, and id 2
     * refreshes only the first. Any other id returns false and queues no rebind.
     */
    private boolean onFormViewModelChanged(CableSizeInput FormViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFormViewModelChanged((CableSizeInput) object, fieldId);
        }
        return false;
    }

    @Override
    public void setFormViewModel(CableSizeInput FormViewModel) {
        // Moves observation slot 0 from the old model to the new one, so the new model's change
        // notifications reach onFormViewModelChanged.
        updateRegistration(0, FormViewModel);
        this.formViewModel = FormViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setFormHandler(ResistorViewModel FormHandler) {
        // The handler is not observed, and no view depends on bit 0x2. onClick reads this field
        // directly, so a new handler takes effect on the next click.
        this.formHandler = FormHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // A null handler makes either click do nothing.
        if (sourceId == 1) {
            ResistorViewModel handler = formHandler;
            if (handler != null) {
                handler.onCalculate();
            }
        } else if (sourceId == 2) {
            ResistorViewModel handler = formHandler;
            if (handler != null) {
                handler.onReset();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        CableSizeInput formViewModel = this.formViewModel;
        String secondValue;
        String labelValue;
        String firstValue;
        // Mask 0x1d covers every bit except the handler's. For example, a change on field 38 sets
        // only 0x4, so only the second value is read (0x15 & 0x4). The label (0x11) and first
        // value (0x19) stay null, and their views are skipped below.
        if ((dirtyFlags & 0x1dL) != 0) {
            secondValue = (dirtyFlags & 0x15L) != 0 && formViewModel != null ? formViewModel.getSecondValue() : null;
            labelValue = (dirtyFlags & 0x11L) != 0 && formViewModel != null ? formViewModel.getLabel() : null;
            firstValue = (dirtyFlags & 0x19L) != 0 && formViewModel != null ? formViewModel.getFirstValue() : null;
        } else {
            firstValue = null;
            secondValue = null;
            labelValue = null;
        }
        if ((dirtyFlags & 0x11L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, labelValue);
        }
        // Click listeners and text watchers are installed only on full invalidation, not on each
        // model change.
        if ((dirtyFlags & 0x10L) != 0) {
                this.firstButton.setOnClickListener(onFirstClickListener);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, firstTextListener);
                this.secondButton.setOnClickListener(onSecondClickListener);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, secondTextListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                // The library setter leaves the field alone when its text already matches. This
                // keeps the watcher's write-back into the model from looping.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInput, firstValue);
        }
        if ((dirtyFlags & 0x15L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInput, secondValue);
        }
    }
}
