/*
 * Finds the quiz screen's buttons, texts and panels by id once, in the constructor, and keeps them
 * in public fields for the screen to wire up. The option images are not looked up here.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.seltavik.ld.dict.R;

import binding.LayoutBinding;

/**
 * Binding of the Odd one out screen (layout quiz_odd_one_out). The option images are looked up by
 * the screen itself.
 */
public class ActivityQuizBinding extends LayoutBinding {
    /**
     * Each field is null when its id is absent from the inflated layout, since findViewById
     * returns null then.
     */
    public final Button skipButton, soundButton, pauseButton, hintButton, resumeButton;
    public final TextView timerText, totalQuestionsText, questionNumberText;
    public final View pauseOverlay, pauseMenu, loadingView, headerView, categoryView;

    public ActivityQuizBinding(DataBindingComponent bindingComponent, View root) {
        // The base binding is set up before the views are looked up under root.
        super(bindingComponent, root);
        skipButton = root.findViewById(R.id.quiz_skip_button);
        soundButton = root.findViewById(R.id.quiz_sound_button);
        pauseButton = root.findViewById(R.id.quiz_pause_button);
        hintButton = root.findViewById(R.id.quiz_hint_button);
        resumeButton = root.findViewById(R.id.quiz_resume_button);
        timerText = root.findViewById(R.id.quiz_timer_text);
        totalQuestionsText = root.findViewById(R.id.quiz_total_text);
        questionNumberText = root.findViewById(R.id.quiz_number_text);
        pauseOverlay = root.findViewById(R.id.quiz_pause_overlay);
        pauseMenu = root.findViewById(R.id.quiz_pause_menu);
        loadingView = root.findViewById(R.id.quiz_loading);
        headerView = root.findViewById(R.id.quiz_header);
        categoryView = root.findViewById(R.id.quiz_category_text);
    }
}
