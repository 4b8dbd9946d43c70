/*
 * Tests for the quiz score cards. One test plays a one-question Guess the term quiz to its card
 * through a public static helper, which CrossPromotionTest also calls. Because of that caller, the
 * helper does its own launch setup instead of relying on a @Before. The other test writes two rows
 * straight into StockDatabase and checks how the Flag quiz card sizes its average icons.
 */
package com.seltavik.ld.dict.quiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.activity.GuessTheTermQuiz;
import com.seltavik.ld.dict.activity.ScoreCardActivity;
import com.seltavik.ld.dict.activity.ScoreCardGeographyActivity;
import com.seltavik.ld.dict.archit.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;

import app.util.StockDatabase;
import app.util.WordStore;

@RunWith(RobolectricTestRunner.class)
public class ScoreCardTest {
    /**
     * Guess the term takes taps on the option text views; Rapid Fire takes them on the option
     * layouts.
     */
    private static final int[] OPTIONS = {R.id.quiz_option_text1, R.id.quiz_option_text2, R.id.quiz_option_text3, R.id.quiz_option_text4};

    /** A one-question Guess the term quiz answered right is saved and shown on the score card. */
    @Test
    public void scoreCardShowsTheRecordedScore() throws InterruptedException {
        ScoreCardActivity scoreCard = scoreCardOfOneRightAnswer();
        assertEquals("1", ((TextView) scoreCard.findViewById(R.id.sc_first_count_text)).getText().toString());
        assertEquals("0", ((TextView) scoreCard.findViewById(R.id.sc_wrong_count_text)).getText().toString());
        assertEquals("Quiz Score Card : Single Attempt", scoreCard.getSupportActionBar().getTitle().toString());
    }

    /** The score card that a one-question Guess the term quiz, answered right, opens. */
    public static ScoreCardActivity scoreCardOfOneRightAnswer() throws InterruptedException {
        // Set here and not in a @Before, because other test classes call this helper directly.
        SplashActivity.launchState = 1;
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<String> categories = WordStore.getInstance().getAllCategoryNames();
        // subList returns a List view, and putIntegerArrayListExtra needs an ArrayList, so the
        // first id is copied into a new one.
        ArrayList<Integer> ids = new ArrayList<>(WordStore.getInstance().getRandomDistinctEntityIds(categories).subList(0, 1));
        Intent intent = new Intent(app, GuessTheTermQuiz.class)
                .putIntegerArrayListExtra("quizwordsid", ids)
                .putExtra("number_of_qus", 1)
                .putStringArrayListExtra("selCatNames", categories)
                .putExtra("quizName", app.getString(R.string.multiple_choice_questions))
                .putExtra("quizType", app.getString(R.string.Type2));
        GuessTheTermQuiz quiz = Robolectric.buildActivity(GuessTheTermQuiz.class, intent).setup().get();
        // The quiz timer ticks in real time, as in RapidFireQuizTest, so the thread sleeps before
        // the looper runs the tick's work.
        Thread.sleep(700);
        shadowOf(Looper.getMainLooper()).idle();
        int right = ReflectionHelpers.getField(quiz, "correctIndex");
        quiz.findViewById(OPTIONS[right]).performClick();
        // 600 ms of looper time lets the delayed move from the answered question to the score card
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        Intent card = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ScoreCardActivity.class.getName(), card.getComponent().getClassName());
        return Robolectric.buildActivity(ScoreCardActivity.class, card).setup().get();
    }

    /** Flag quiz scores of 60 then 80: the old average 60 and the new 70 size the icons as the same fractions. */
    @Test
    public void flagScoreCardSizesOldAndNewAveragesAlike() {
        SplashActivity.launchState = 1;
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Application app = RuntimeEnvironment.getApplication();
        // Only the fourth-from-last arguments, 60 and 80, are read as the two scores here; the
        // other values are left as the rows need them.
        StockDatabase.getInstance().insertScoreCard("01,Dec", 0, 0, 0, 4, 6, 10, 0.2, 60, 0);
        StockDatabase.getInstance().insertScoreCard("02,Dec", 0, 0, 0, 2, 8, 10, 0.3, 80, 0);
        // Empty word and favourite lists let the card build without a quiz having been played.
        Intent card = new Intent(app, ScoreCardGeographyActivity.class)
                .putExtra("number_of_qus", 10).putExtra("skipped", 0)
                .putExtra("quizName", app.getString(R.string.flag_quiz)).putExtra("quizType", app.getString(R.string.Type2))
                .putIntegerArrayListExtra("quizwordsid", new ArrayList<>()).putIntegerArrayListExtra("favoritesId", new ArrayList<>());
        ScoreCardGeographyActivity scoreCard = Robolectric.buildActivity(ScoreCardGeographyActivity.class, card).setup().get();
        // The old average of 60 gives a weight of 0.6, and the new average, (60 + 80) / 2 = 70,
        // gives 0.7, so each weight is the average divided by 100; 0.001 absorbs float rounding.
        assertEquals(0.6f, ((LinearLayout.LayoutParams) scoreCard.findViewById(R.id.geo_neutral_icon).getLayoutParams()).weight, 0.001f);
        assertEquals(0.7f, ((LinearLayout.LayoutParams) scoreCard.findViewById(R.id.geo_up_icon).getLayoutParams()).weight, 0.001f);
    }
}
