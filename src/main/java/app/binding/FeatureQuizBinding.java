/*
 * Shared view-holder base for the home menu and for quiz screens, with two constructors that each
 * fill one group of fields and set the other group to null. The long constructor takes the home
 * menu views as arguments, and the two-argument constructor looks up the quiz views by id in the
 * given root. Several quiz fields alias the same view, so different quiz classes can read one view
 * under their own names. Code that reads a field must know which constructor built the object,
 * because the other group is null.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltavik.ld.dict.R;

import binding.LayoutBinding;

/**
 * Binding base of two screen shapes. The home menu (HomeMenuBinding) passes its views to the long
 * constructor. The quiz screens share layout quiz_binding_screen, whose views carry the several
 * field names the quizzes read them by.
 */
public abstract class FeatureQuizBinding extends LayoutBinding {
    // Home menu views.
    public final TextView firstOptionText, secondOptionText, thirdOptionText, fourthOptionText;
    public final LinearLayout bottomContainer, homeHeaderLayout, homeTopLayout, homeMenuLayout;
    public final TextView homeMessageText, homeLabelText, homeInfoText, homeTitleText, homeCaptionText, homeSubtitleText, homeVersionText;
    public final RelativeLayout rootView, homeFooterLayout;
    public final Button homeQuizButton, homeMoreButton, homeSettingsButton, homeStartButton;
    public final ImageView homeLogoImage, homeBannerImage;

    // Quiz views, one field per name a quiz reads.
    public final TextView questionNumberText, tvQuestionNumber, remainingText;
    public final TextView totalQuestionsText, totalText, tvTotalQuestions;
    public final TextView timerText, countdownText, tvTimer;
    public final TextView questionText, sentenceText, tvDefinition, descriptionText, definitionText;
    public final TextView optionOne, optionTwo, optionThree, optionFour, pauseLabel;
    public final Button skipButton, nextButton, btnSkip;
    public final Button soundButton, soundToggleButton, soundToggle, btnSound;
    public final Button pauseButton, btnPause;
    public final Button resumeButton, btnResume, playButton;
    public final View pauseOverlay, pauseMenu, pauseLayout;

    /**
     * Builds a home-menu binding. Each argument is stored in the field of the same name, so
     * callers must pass the views in exactly this parameter order.
     */
    protected FeatureQuizBinding(Object bindingComponent, View root, int localFieldCount,
            TextView firstOptionText, TextView secondOptionText, TextView thirdOptionText, TextView fourthOptionText,
            LinearLayout bottomContainer, LinearLayout homeHeaderLayout, LinearLayout homeTopLayout, TextView homeMessageText,
            RelativeLayout rootView, TextView homeLabelText, Button homeQuizButton, LinearLayout homeMenuLayout,
            TextView homeInfoText, TextView homeTitleText, ImageView homeLogoImage, Button homeMoreButton,
            Button homeSettingsButton, Button homeStartButton, TextView homeCaptionText, TextView homeSubtitleText,
            TextView homeVersionText, ImageView homeBannerImage, RelativeLayout homeFooterLayout) {
        super(bindingComponent, root);
        this.firstOptionText = firstOptionText;
        this.secondOptionText = secondOptionText;
        this.thirdOptionText = thirdOptionText;
        this.fourthOptionText = fourthOptionText;
        this.bottomContainer = bottomContainer;
        this.homeHeaderLayout = homeHeaderLayout;
        this.homeTopLayout = homeTopLayout;
        this.homeMessageText = homeMessageText;
        this.rootView = rootView;
        this.homeLabelText = homeLabelText;
        this.homeQuizButton = homeQuizButton;
        this.homeMenuLayout = homeMenuLayout;
        this.homeInfoText = homeInfoText;
        this.homeTitleText = homeTitleText;
        this.homeLogoImage = homeLogoImage;
        this.homeMoreButton = homeMoreButton;
        this.homeSettingsButton = homeSettingsButton;
        this.homeStartButton = homeStartButton;
        this.homeCaptionText = homeCaptionText;
        this.homeSubtitleText = homeSubtitleText;
        this.homeVersionText = homeVersionText;
        this.homeBannerImage = homeBannerImage;
        this.homeFooterLayout = homeFooterLayout;
        // The quiz fields are final and must be assigned here; null marks that a home-menu binding
        // has none of the quiz views.
        questionNumberText = tvQuestionNumber = remainingText = null;
        totalQuestionsText = totalText = tvTotalQuestions = null;
        timerText = countdownText = tvTimer = null;
        questionText = sentenceText = tvDefinition = descriptionText = definitionText = null;
        optionOne = optionTwo = optionThree = optionFour = pauseLabel = null;
        skipButton = nextButton = btnSkip = null;
        soundButton = soundToggleButton = soundToggle = btnSound = null;
        pauseButton = btnPause = null;
        resumeButton = btnResume = playButton = null;
        pauseOverlay = pauseMenu = pauseLayout = null;
    }

    /**
     * Builds a quiz binding from a root inflated from the shared quiz layout. Views are found by
     * id, and findViewById returns null when no match exists, so any id absent from the root
     * leaves its fields null.
     */
    protected FeatureQuizBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // The home menu fields are final and a quiz screen has none of them, so each one is set to
        // null.
        firstOptionText = secondOptionText = thirdOptionText = fourthOptionText = null;
        bottomContainer = homeHeaderLayout = homeTopLayout = homeMenuLayout = null;
        homeMessageText = homeLabelText = homeInfoText = homeTitleText = homeCaptionText = homeSubtitleText = homeVersionText = null;
        rootView = homeFooterLayout = null;
        homeQuizButton = homeMoreButton = homeSettingsButton = homeStartButton = null;
        homeLogoImage = homeBannerImage = null;
        // A chained assignment stores one view in every named field: questionNumberText,
        // tvQuestionNumber and remainingText all refer to the same TextView, so a change made
        // through one name shows under the others.
        questionNumberText = tvQuestionNumber = remainingText = root.findViewById(R.id.quiz_number_text);
        totalQuestionsText = totalText = tvTotalQuestions = root.findViewById(R.id.quiz_total_text);
        timerText = countdownText = tvTimer = root.findViewById(R.id.quiz_timer_text);
        // Five names alias the question view, so a quiz writes the same TextView whether it calls
        // it the question, sentence, definition or description.
        questionText = sentenceText = tvDefinition = descriptionText = definitionText = root.findViewById(R.id.quiz_question_text);
        // The four answer options have distinct ids and get one field each, with no aliases.
        optionOne = root.findViewById(R.id.quiz_option_text1);
        optionTwo = root.findViewById(R.id.quiz_option_text2);
        optionThree = root.findViewById(R.id.quiz_option_text3);
        optionFour = root.findViewById(R.id.quiz_option_text4);
        pauseLabel = root.findViewById(R.id.quiz_pause_label);
        // One button serves as skip and next. A view holds a single click listener, so a listener
        // set through either name replaces the one set through the other.
        skipButton = nextButton = btnSkip = root.findViewById(R.id.quiz_skip_button);
        soundButton = soundToggleButton = soundToggle = btnSound = root.findViewById(R.id.quiz_sound_button);
        pauseButton = btnPause = root.findViewById(R.id.quiz_pause_button);
        // A screen that shows Resume by itself gets the lone button; the pause menu holds the other.
        resumeButton = root.findViewById(R.id.quiz_resume_alone_button);
        // btnResume and playButton alias the resume button inside the pause menu, which is a
        // different view from resumeButton above.
        btnResume = playButton = root.findViewById(R.id.quiz_resume_button);
        pauseOverlay = root.findViewById(R.id.quiz_pause_overlay);
        // pauseMenu and pauseLayout alias one view, looked up separately from pauseOverlay.
        pauseMenu = pauseLayout = root.findViewById(R.id.quiz_pause_menu);
    }
}
