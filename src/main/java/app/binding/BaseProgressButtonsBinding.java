/*
 * Keeps the three buttons, progress bar and message text of the progress-buttons layout, handed in
 * by the implementing class. The layout has no variables.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the three buttons, the message text and the progress bar of the progress-buttons layout.
 */
public abstract class BaseProgressButtonsBinding extends ViewDataBinding {
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final Button thirdButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView messageText;

    /**
     * The icon, layouts and extra texts are accepted so the constructor matches the generated
     * call, then dropped.
     */
    protected BaseProgressButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button firstButton, Button secondButton, Button thirdButton, ImageView iconView,
        LinearLayout iconLayout, RelativeLayout rootLayout, LinearLayout buttonsLayout, ProgressBar progressBar,
        TextView messageText, LinearLayout topLayout, TextView iconText, TextView buttonsText, TextView topText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.progressBar = progressBar;
        this.messageText = messageText;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
