/*
 * Looks up the quiz screen's buttons, texts, pause views and question image once in the
 * constructor and exposes them as public fields. The screen code drives them directly, since
 * LayoutBinding binds nothing.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.seltavik.ld.dict.R;

/**
 * Binding of the Identify the name screen (layout quiz_identify_name). The option texts are looked
 * up by the screen itself.
 */
public class IdentifyNameQuizBinding extends LayoutBinding {
    public final Button skipButton, soundButton, pauseButton, resumeButton;
    /**
     * Field names differ from their ids: questionNumberText is quiz_number_text,
     * totalQuestionsText is quiz_total_text and descriptionText is quiz_question_text.
     */
    public final TextView timerText, questionNumberText, totalQuestionsText, descriptionText;
    /**
     * dimOverlay comes from quiz_pause_overlay and pausePanel from quiz_pause_menu.
     */
    public final View dimOverlay, pausePanel;
    public final ImageView questionImage;

    /**
     * Any id missing from the inflated layout leaves its field null.
     */
    public IdentifyNameQuizBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        skipButton = root.findViewById(R.id.quiz_skip_button);
        soundButton = root.findViewById(R.id.quiz_sound_button);
        pauseButton = root.findViewById(R.id.quiz_pause_button);
        resumeButton = root.findViewById(R.id.quiz_resume_button);
        timerText = root.findViewById(R.id.quiz_timer_text);
        questionNumberText = root.findViewById(R.id.quiz_number_text);
        totalQuestionsText = root.findViewById(R.id.quiz_total_text);
        descriptionText = root.findViewById(R.id.quiz_question_text);
        dimOverlay = root.findViewById(R.id.quiz_pause_overlay);
        pausePanel = root.findViewById(R.id.quiz_pause_menu);
        questionImage = root.findViewById(R.id.quiz_question_image);
    }
}
