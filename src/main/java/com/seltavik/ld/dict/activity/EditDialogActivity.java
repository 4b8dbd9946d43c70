/*
 * A dialog-style activity that renames a category. It reads the category id from the intent extra
 * catId and shows an input field with the keyboard forced open. On save it either renames the
 * category in StockDatabase and closes, or shows an alert explaining why the name was refused.
 * Empty or whitespace-only names are refused, as are names that match an active category when case
 * is ignored. Cancel just finishes, and onPause hides the keyboard again.
 */
package com.seltavik.ld.dict.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.binding.DialogInputBinding;
import app.data.CategoryItem;
import app.res.ColorIds;
import app.res.LayoutIds;
import app.res.StringIds2;
import app.util.SyncState;
import app.util.StockDatabase;

import com.seltavik.ld.dict.archit.SplashActivity;

import java.util.ArrayList;

public class EditDialogActivity extends Activity{

    private DialogInputBinding binding;
    /**
     * Starts at -1 but is overwritten in onCreate, where a missing catId extra gives 0.
     */
    int categoryId = -1;

    private void onCancelClicked(
            View v
    ) {

        finish();
    }

    /**
     * The name is trimmed first, so " Food " is both compared and saved as "Food".
     */
    private void onSaveClicked(
            View v
    ) {

        String str = binding.inputText.getText().toString().trim();
        if (str.length() > 0) {
            ArrayList<CategoryItem> data
                    = StockDatabase.getInstance().getActiveCategories();

            // Reject a name that another category already uses
            boolean check = false;
            // Matching ignores case, so "food" is refused when "Food" is already among the active
            // categories.
            for (int j = 0;
                 j < data.size();
                 j++
            ) {
                if (str.equalsIgnoreCase(data.get(j).getName())) {
                    check = true;
                    break;
                }
            }

            if (check) {

                android.app.AlertDialog.Builder builder =
                        new android.app.AlertDialog
                                .Builder(
                                this);

                TextView title = new TextView(this);
                title.setText(StringIds2.dialogTitle);
                title.setBackgroundColor(getResources().getColor(ColorIds.titleBackground));

                title.setPadding(
                        10,
                        10,
                        10,
                        10
                );
                title.setGravity(Gravity.CENTER);
                title.setTextColor(Color.WHITE);
                title.setTextSize(20);
                builder.setCustomTitle(title);
                builder.setMessage(StringIds2.categoryExistsMessage);
                builder.setPositiveButton("Ok", null);
                // show() comes before looking up the button and message views, because the
                // dialog's views exist only once it has been shown.
                Dialog dialog = builder.show();

                Button messageText = dialog.findViewById(android.R.id.button1);
                // A null transformation method shows the button text as written instead of in the
                // button's default all-caps style.
                messageText.setTransformationMethod(null);

                TextView textView = dialog.findViewById(android.R.id.message);
                textView.setGravity(Gravity.CENTER);

                dialog.show();
            } else {
                // Only a non-empty name that no active category uses reaches the database, and the
                // activity then finishes.
                StockDatabase.getInstance().renameCategory(categoryId,str);
                finish();
            }
        } else {
            // Clears any whitespace the user typed before the alert explains that the name is
            // empty.
            binding.inputText.setText("");

            android.app.AlertDialog.Builder builder =
                    new android.app.AlertDialog
                            .Builder(
                            this);

            TextView title = new TextView(this);
            title.setText(StringIds2.dialogTitle);
            title.setBackgroundColor(getResources().getColor(ColorIds.titleBackground));

            title.setPadding(
                    10,
                    10,
                    10,
                    10
            );
            title.setGravity(Gravity.CENTER);
            title.setTextColor(Color.WHITE);
            title.setTextSize(20);
            builder.setCustomTitle(title);
            builder.setMessage(StringIds2.emptyNameMessage);
            builder.setPositiveButton("Ok", null);
            Dialog dialog = builder.show();
            TextView messageText = dialog.findViewById(android.R.id.button1);
            messageText.setTransformationMethod(null);

            TextView textView = dialog.findViewById(android.R.id.message);
            textView.setGravity(Gravity.CENTER);

            dialog.show();
        }

    }

    @Override
    protected void onCreate(
            Bundle savedInstanceState
    ) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content has been set.
        requestWindowFeature(
                Window.FEATURE_NO_TITLE
        );

        SyncState.installCrashHandler();
        if (SplashActivity.launchState == 0) {
            SyncState.navigateToSplash(this);
            finish();
            return;
        }

        this.binding =
                DataBindingUtil.setContentView(
                        this,
                        LayoutIds.dialogInput
                );

        binding.inputText.requestFocus();

        categoryId = getIntent().getIntExtra("catId", 0);

        binding.submitButton.setOnClickListener(v -> onSaveClicked(v));

        binding.cancelButton.setOnClickListener(v -> onCancelClicked(v));

        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).
                toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Hides the keyboard that onCreate forced open, so it does not stay up after the dialog leaves
     * the foreground.
     */
    @Override
    protected void onPause() {
        ((InputMethodManager)
                getSystemService(INPUT_METHOD_SERVICE)).
                hideSoftInputFromWindow(
                        binding.inputText.getWindowToken(),
                        0
                );
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
