/*
 * Robolectric tests that play the Rapid Fire quiz through its screens: the picker that starts it,
 * answering options, quitting from the exit dialog, and pausing mid-quiz. Each test marks the app
 * as launched. It builds the quiz from an intent that carries a question count and every category,
 * and it waits for the quiz timer's first tick before tapping. The right option is found by
 * reading the activity's private correctIndex field by reflection. The main looper is then
 * advanced by fixed amounts so that delayed steps, such as loading the next question or opening
 * the score card, run.
 */
package com.seltavik.ld.dict.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.activity.RapidFireQuizActivity;
import com.seltavik.ld.dict.activity.SelectQuizTypeAndCatActivity;
import com.seltavik.ld.dict.activity.TimeAttackScoreCardActivity;
import com.seltavik.ld.dict.archit.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import app.util.WordStore;

@RunWith(RobolectricTestRunner.class)
public class RapidFireQuizTest {
    /**
     * Position k of this array is option k, so a correctIndex value from 0 to 3 indexes it
     * directly.
     */
    private static final int[] OPTIONS = {R.id.quiz_option_layout1, R.id.quiz_option_layout2, R.id.quiz_option_layout3, R.id.quiz_option_layout4};

    @Before
    public void appReady() {
        // Marks the app as launched so screens build normally; CalculatorListTest shows a screen
        // built with 0 handing over to the splash instead.
        SplashActivity.launchState = 1;
        // Makes Robolectric throw when startActivity names an activity missing from the manifest,
        // so every intent checked here must point at a real screen.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    private static void idle(long ms) {
        // The main looper is paused under Robolectric; idleFor moves its clock forward and runs
        // every task that falls due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The quiz timer is a java.util.Timer: its first tick, which arms the options, comes in real time. */
    private static void firstTick() throws InterruptedException {
        // The real sleep lets the timer thread tick; idle(0) then runs whatever is already queued
        // on the main looper without moving its clock.
        Thread.sleep(700);
        idle(0);
    }

    @Test
    public void pickingFiveQuestionsStartsRapidFire() {
        // setup() runs create, start, resume and visible, so the radio buttons exist and take
        // clicks.
        SelectQuizTypeAndCatActivity picker = Robolectric.buildActivity(SelectQuizTypeAndCatActivity.class).setup().get();
        picker.findViewById(R.id.radio_five).performClick();
        Intent started = shadowOf(picker).getNextStartedActivity();
        assertEquals(RapidFireQuizActivity.class.getName(), started.getComponent().getClassName());
        // The default of 0 makes the assertion fail if the extra is missing.
        assertEquals(5, started.getIntExtra("number_of_qus", 0));
    }

    /** One right and one wrong answer: the score card counts one correct and lists one miss. */
    @Test
    public void rightAndWrongAnswersAreScoredOnTheCard() throws InterruptedException {
        RapidFireQuizActivity quiz = quizOf(2);
        int right = ReflectionHelpers.getField(quiz, "correctIndex");
        quiz.findViewById(OPTIONS[right]).performClick();
        // 600 ms lets the delayed move to the second question run; its options need another timer
        // tick before they take taps.
        idle(600);
        firstTick();
        // Adding 1 modulo 4 always lands on a different option; for example, correctIndex 3 gives
        // 0.
        int wrong = ((int) ReflectionHelpers.getField(quiz, "correctIndex") + 1) % 4;
        quiz.findViewById(OPTIONS[wrong]).performClick();
        idle(600);

        // The second answer ends a two-question quiz, so the next started activity should be the
        // score card.
        Intent card = shadowOf(quiz).getNextStartedActivity();
        assertEquals(TimeAttackScoreCardActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(1, card.getIntegerArrayListExtra("favoritesId").size());
        TimeAttackScoreCardActivity scoreCard = Robolectric.buildActivity(TimeAttackScoreCardActivity.class, card).setup().get();
        // The view named tsc_time_text holds the count of right answers here, which is 1.
        assertEquals("1", ((TextView) scoreCard.findViewById(R.id.tsc_time_text)).getText().toString());
        assertEquals("Correct", ((TextView) scoreCard.findViewById(R.id.hp_result_text)).getText().toString());
    }

    /** A Rapid Fire intent for that many questions over every category. */
    private static Intent quizIntent(int questions) {
        // Passing every category name lets the quiz draw its questions from the whole word store.
        return new Intent(RuntimeEnvironment.getApplication(), RapidFireQuizActivity.class)
                .putExtra("number_of_qus", questions)
                .putStringArrayListExtra("selCatNames", WordStore.getInstance().getAllCategoryNames());
    }

    private static RapidFireQuizActivity quizOf(int questions) throws InterruptedException {
        RapidFireQuizActivity quiz = Robolectric.buildActivity(RapidFireQuizActivity.class, quizIntent(questions)).setup().get();
        firstTick();
        return quiz;
    }

    @Test
    public void aTwoSentenceDefinitionShowsEachSentenceOnce() throws InterruptedException {
        // Changing every row makes the definition the same whichever word the quiz picks; the
        // second sentence has no closing full stop, and the question must show the text exactly as
        // stored.
        WordStore.getInstance().getDatabase().execSQL("UPDATE entity_master SET definition = 'Zyx qwv. Jkq vvb'");
        RapidFireQuizActivity quiz = quizOf(1);
        assertEquals("Zyx qwv. Jkq vvb", ((TextView) quiz.findViewById(R.id.quiz_question_text)).getText().toString());
    }

    /** Yes on the exit dialog while the last answer shows: the quiz closes and no score card follows. */
    @Test
    public void quittingRightAfterTheLastAnswerOpensNoScoreCard() throws InterruptedException {
        RapidFireQuizActivity quiz = quizOf(1);
        int right = ReflectionHelpers.getField(quiz, "correctIndex");
        // No idle follows the tap, so the answer is still on screen when Back opens the exit
        // dialog.
        quiz.findViewById(OPTIONS[right]).performClick();
        quiz.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets any delayed step after the answer run; the assertions then need the quiz finishing
        // and no score card intent.
        idle(600);
        assertTrue(quiz.isFinishing());
        assertNull(shadowOf(quiz).getNextStartedActivity());
    }

    /** A question that loads while the app is in the background takes taps once Back closes the pause menu. */
    @Test
    public void aQuestionLoadedInTheBackgroundTakesTapsAfterBack() throws InterruptedException {
        ActivityController<RapidFireQuizActivity> controller = Robolectric.buildActivity(RapidFireQuizActivity.class, quizIntent(2)).setup();
        RapidFireQuizActivity quiz = controller.get();
        firstTick();
        quiz.findViewById(OPTIONS[(int) ReflectionHelpers.getField(quiz, "correctIndex")]).performClick();
        // Pausing before the 600 ms idle means the next question loads while the activity is
        // paused.
        controller.pause();
        idle(600);
        controller.resume();
        quiz.onBackPressed();
        // correctIndex is read again here, so it points at the option of the question that loaded
        // during the pause.
        assertTrue(quiz.findViewById(OPTIONS[(int) ReflectionHelpers.getField(quiz, "correctIndex")]).isEnabled());
    }
}
