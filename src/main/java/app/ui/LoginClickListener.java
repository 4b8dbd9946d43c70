/*
 * Click listener that captures the login dialog's activity, context, input fields, layouts,
 * buttons, progress bar and dialog at construction. On each click it passes them unchanged,
 * together with the clicked view, to ActionBarImplementation.handleLoginClick.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.seltavik.ld.dict.activity.ActionBarImplementation;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginClickListener implements View.OnClickListener {
    public final ActionBarImplementation activity;
    public final Context context;
    public final EditText emailField;
    public final ProgressBar progressBar;
    public final Button submitButton;
    public final EditText passwordField;
    public final TextInputLayout emailLayout;
    public final Button cancelButton;
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordLayout;
    public final Dialog dialog;

    /**
     * All references go into public final fields, so the listener always acts on the exact views
     * it was built with.
     */
    public LoginClickListener(ActionBarImplementation activity, Context context, EditText emailField, ProgressBar progressBar, Button submitButton, EditText passwordField, TextInputLayout emailLayout, Button cancelButton, TextInputEditText passwordInput, TextInputLayout passwordLayout, Dialog dialog) {
        this.activity = activity;
        this.context = context;
        this.emailField = emailField;
        this.progressBar = progressBar;
        this.submitButton = submitButton;
        this.passwordField = passwordField;
        this.emailLayout = emailLayout;
        this.cancelButton = cancelButton;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Argument order follows this constructor's parameter list with the clicked view appended
        // last; a change to handleLoginClick's signature must be mirrored here.
        ActionBarImplementation.handleLoginClick(this.activity, this.context, this.emailField, this.progressBar, this.submitButton, this.passwordField, this.emailLayout, this.cancelButton, this.passwordInput, this.passwordLayout, this.dialog, view);
    }
}
