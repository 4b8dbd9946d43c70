/*
 * Bottom sheet that shows the current theme choice from the private myPref preferences and lets
 * the user switch it. onCreateView inflates the layout, labels the radio buttons, checks the
 * button matching the stored flags and binds three click handlers that share one preferences
 * object and one editor. Each handler writes is_theme_system_default and the SYSTEMDEFAULT string,
 * with light and dark also calling GlobalApplication.setDarkMode. It then asks the host activity
 * to apply the theme and sets GlobalApplication.themeChanged.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.seltavik.ld.dict.activity.ActionBarImplementation;
import com.seltavik.ld.dict.archit.GlobalApplication;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * Bottom sheet with a theme picker triplet: System Default / Light / Dark.
 */
public class ThemeSettingsFragment extends BottomSheetDialogFragment {

    /**
     * Assigned in onCreateView by casting the host activity, so the fragment must be shown from an
     * ActionBarImplementation or the cast throws ClassCastException; the click handlers rely on it
     * being set there first.
     */
    private ActionBarImplementation actionBar;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View changeDialogView = inflater.inflate(LayoutIds.fragmentSettingsMenu, container, false);
        SharedPreferences currentTheme = getContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = currentTheme.edit();
        actionBar = (ActionBarImplementation) requireActivity();

        RadioGroup radioGroup = changeDialogView.findViewById(ViewIds.colorRadiogroup);
        AppCompatRadioButton systemDefaultButton = changeDialogView.findViewById(ViewIds.radioButton1);
        AppCompatRadioButton lightButton = changeDialogView.findViewById(ViewIds.radioButton2);
        AppCompatRadioButton darkButton = changeDialogView.findViewById(ViewIds.radioButton3);
        TextView title = changeDialogView.findViewById(ViewIds.titleDialog);
        systemDefaultButton.setText("System Default");
        lightButton.setText("Light");
        darkButton.setText("Dark");
        title.setText("Set Theme");

        System.out.println("Theme : enter this page.");
        // The system-default flag wins when set and counts as true when the key is absent; dark is
        // considered only when that flag is false. Example: is_theme_system_default false with
        // is_dark_mode_enabled true stores DARKMODE and checks the dark button, while both false
        // store LIGHTMODE.
        if (currentTheme.getBoolean("is_theme_system_default", true)) {
            editor.putString("SYSTEMDEFAULT", "SYSTEMDEFAULT").apply();
            systemDefaultButton.setChecked(true);
        } else if (currentTheme.getBoolean("is_dark_mode_enabled", false)) {
            editor.putString("SYSTEMDEFAULT", "DARKMODE").apply();
            darkButton.setChecked(true);
        } else {
            editor.putString("SYSTEMDEFAULT", "LIGHTMODE").apply();
            lightButton.setChecked(true);
        }

        systemDefaultButton.setOnClickListener(view -> setSystemDefaultTheme(editor, currentTheme, view));
        lightButton.setOnClickListener(view -> setLightTheme(editor, currentTheme, view));
        darkButton.setOnClickListener(view -> setDarkTheme(editor, currentTheme, view));

        return changeDialogView;
    }

    /** Selects the "System Default" option and persists it. */
    private void setSystemDefaultTheme(SharedPreferences.Editor editor, SharedPreferences currentTheme, View v) {
        // Unlike the light and dark handlers, this one leaves GlobalApplication's dark mode
        // setting untouched and relies on applyTheme alone.
        System.out.println("Theme : click system default button.");
        editor.putBoolean("is_theme_system_default", true);
        editor.putString("SYSTEMDEFAULT", "SYSTEMDEFAULT");
        // apply updates the in-memory preferences at once, so applyTheme below already reads the
        // new values from currentTheme before they reach disk.
        editor.apply();
        actionBar.applyTheme(currentTheme);
        GlobalApplication.themeChanged = true;
    }

    /** Selects the "Light" option and persists it. */
    private void setLightTheme(SharedPreferences.Editor editor, SharedPreferences currentTheme, View v) {
        System.out.println("Theme : click light button.");
        editor.putBoolean("is_theme_system_default", false);
        editor.putString("SYSTEMDEFAULT", "LIGHTMODE");
        editor.apply();
        // setDarkMode runs after the preferences are written and before applyTheme, the same order
        // the dark handler uses.
        GlobalApplication.getInstance().setDarkMode(false);
        actionBar.applyTheme(currentTheme);
        GlobalApplication.themeChanged = true;
    }

    /** Selects the "Dark" option and persists it. */
    private void setDarkTheme(SharedPreferences.Editor editor, SharedPreferences currentTheme, View v) {
        System.out.println("Theme : click dark button.");
        editor.putBoolean("is_theme_system_default", false);
        editor.putString("SYSTEMDEFAULT", "DARKMODE");
        editor.apply();
        GlobalApplication.getInstance().setDarkMode(true);
        actionBar.applyTheme(currentTheme);
        GlobalApplication.themeChanged = true;
    }
}
