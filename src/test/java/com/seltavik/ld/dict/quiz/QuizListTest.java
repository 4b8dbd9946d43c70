/*
 * Plays the quiz screens the way a user reaches them: Home opens the type-and-category picker, and
 * its list rows and cards start each quiz. Quiz timers and loaders run on real threads, so the
 * tests alternate advancing the paused main looper with short real sleeps until a condition holds,
 * through await. rightOption reads each quiz's private option views and right-answer index by
 * reflection and returns the right view only once it takes taps. Most tests go on from a finished
 * quiz to its score card, built from the intent the quiz started, and check the card's text, its
 * buttons or the score saved.
 */
package com.seltavik.ld.dict.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.activity.FeatureQuizActivity;
import com.seltavik.ld.dict.activity.FillTheBlankMultipleAttemptsQuizActivity;
import com.seltavik.ld.dict.activity.FillTheBlankQuizActivity;
import com.seltavik.ld.dict.activity.FlagQuizActivity;
import com.seltavik.ld.dict.activity.GuessTheTermMultipleAttemptsQuizActivity;
import com.seltavik.ld.dict.activity.GuessTheTermQuiz;
import com.seltavik.ld.dict.activity.HomeActivity;
import com.seltavik.ld.dict.activity.IdentifyNameFromImageQuizActivity;
import com.seltavik.ld.dict.activity.OddOneOutQuizActivity;
import com.seltavik.ld.dict.activity.ScoreCardGeographyActivity;
import com.seltavik.ld.dict.activity.SelectQuizTypeAndCatActivity;
import com.seltavik.ld.dict.activity.Select_Categories;
import com.seltavik.ld.dict.activity.SettingsActivity;
import com.seltavik.ld.dict.activity.SuddenDeathQuizActivity;
import com.seltavik.ld.dict.activity.TimeAttackQuizActivity;
import com.seltavik.ld.dict.activity.TimeAttackScoreCardActivity;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import app.binding.FeatureQuizBinding;
import app.data.WordDetail;
import app.util.StockDatabase;
import app.util.WordStore;

@RunWith(RobolectricTestRunner.class)
public class QuizListTest {
    /** Per quiz of the list: the field holding its four option views and the field with the right one's index. */
    private static final Map<Class<?>, String[]> OPTIONS = Map.of(
            FillTheBlankQuizActivity.class, new String[]{"optionViews", "correctOptionIndex"},
            FillTheBlankMultipleAttemptsQuizActivity.class, new String[]{"optionViews", "correctOptionIndex"},
            GuessTheTermQuiz.class, new String[]{"answerViews", "correctIndex"},
            GuessTheTermMultipleAttemptsQuizActivity.class, new String[]{"tv_options", "correctBtn"},
            OddOneOutQuizActivity.class, new String[]{"optionViews", "correctOptionIndex"},
            IdentifyNameFromImageQuizActivity.class, new String[]{"optionViews", "correctOption"},
            FlagQuizActivity.class, new String[]{"optionViews", "correctIndex"},
            FeatureQuizActivity.class, new String[]{"optionViews", "correctOptionIndex"});
    private static final List<String> CHOSEN = Arrays.asList("Mechanical", "Electrical");

    @Before
    public void appReady() {
        SplashActivity.launchState = 1;
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    private static void idle(long ms) {
        // Advances the paused main looper's clock by ms and runs every task that falls due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Quiz timers and loaders run on real threads: waits for them until found gives a value. */
    private static <T> T await(Supplier<T> found) throws InterruptedException {
        // Up to 200 rounds, each with 100 ms of looper time and a 25 ms real sleep, so it gives up
        // after about 20 s of looper time and at least 5 s of real time.
        for (int i = 0; i < 200; i++) {
            idle(100);
            T value = found.get();
            // Null means not yet ready; the first value that is not null ends the wait.
            if (value != null) {
                return value;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("nothing came");
    }

    private static ActivityController<SelectQuizTypeAndCatActivity> pickerFromHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.quiz_button).performClick();
        // Lets the posted start of the picker happen before the recorded intent is read.
        idle(500);
        // Returns the controller, not the activity, so callers can pause and resume the picker to
        // make it reload the chosen categories.
        return Robolectric.buildActivity(SelectQuizTypeAndCatActivity.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    /** Sudden Death started from the picker's card, past the dialog before it. */
    private static SuddenDeathQuizActivity suddenDeathFromThePicker() {
        SelectQuizTypeAndCatActivity picker = pickerFromHome().get();
        picker.findViewById(R.id.sudden_death_card).performClick();
        // Sudden Death asks for confirmation first; the positive button is what starts the quiz.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Zero time runs only the tasks already due, such as the start posted by the dialog.
        idle(0);
        return Robolectric.buildActivity(SuddenDeathQuizActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
    }

    /** The right option of the question on screen, once it takes taps. */
    private static View rightOption(Activity quiz, String viewsField, String rightField) {
        View[] options = ReflectionHelpers.getField(quiz, viewsField);
        int right = ReflectionHelpers.getField(quiz, rightField);
        // Yields null while the index is still negative or the right view is disabled or has no
        // listener, which happens between questions, so await keeps polling.
        return right >= 0 && options[right].isEnabled() && options[right].hasOnClickListeners() ? options[right] : null;
    }

    /**
     * 10 questions set in Settings and two categories chosen in Select_Categories: every row of the
     * picker's quiz list starts its quiz on words of those categories (the flag quiz on countries),
     * which plays that many questions to its score card, and the card's Play again restarts it.
     */
    @Test
    public void eachListedQuizPlaysTheChosenCategoriesToItsScoreCard() throws Exception {
        // This radio button sets 10 questions, which each started intent is then checked for.
        Robolectric.buildActivity(SettingsActivity.class).setup().get().findViewById(R.id.radio_button_2).performClick();
        ActivityController<SelectQuizTypeAndCatActivity> controller = pickerFromHome();
        SelectQuizTypeAndCatActivity picker = controller.get();
        picker.findViewById(R.id.categories_button).performClick();
        Select_Categories categories = Robolectric.buildActivity(Select_Categories.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        categories.findViewById(R.id.select_all_button).performClick();
        ArrayList<String> allCategories = WordStore.getInstance().getAllCategoryNames();
        for (String name : CHOSEN) {
            // The list rows follow the order of getAllCategoryNames, so indexOf gives the row to
            // tap.
            shadowOf((ListView) categories.findViewById(R.id.category_list)).performItemClick(allCategories.indexOf(name));
        }
        categories.findViewById(R.id.save_button).performClick();
        // Saving finishes Select_Categories; await polls until that happens.
        await(() -> categories.isFinishing() ? true : null);
        // The picker reads the saved choice again when it resumes.
        controller.pause().resume();

        ListView quizList = picker.findViewById(R.id.quiz_type_list);
        HashSet<Class<?>> started = new HashSet<>();
        for (int row = 0; row < quizList.getCount(); row++) {
            shadowOf(quizList).performItemClick(row);
            Intent intent = shadowOf(picker).getNextStartedActivity();
            // Loads the class without running its static initializers, only to compare it and
            // build the activity.
            Class<?> quizClass = Class.forName(intent.getComponent().getClassName(), false, getClass().getClassLoader());
            started.add(quizClass);
            assertEquals(10, intent.getIntExtra("number_of_qus", 0));
            ArrayList<Integer> words = intent.getIntegerArrayListExtra("quizwordsid");
            for (int id : words) {
                // The flag quiz draws countries, which are checked by a non-null
                // getUspAttribute26; every other quiz must use words from the two chosen
                // categories.
                assertTrue(quizClass == FlagQuizActivity.class ? WordStore.getInstance().getUspAttribute26(id) != null
                        : CHOSEN.contains(WordStore.getInstance().getEntityCategory(id)));
            }

            Activity quiz = Robolectric.buildActivity((Class<Activity>) quizClass, intent).setup().get();
            String[] fields = OPTIONS.get(quizClass);
            // With fewer words than 10, fewer questions are played; for example, 6 words give 6
            // taps and a card that reports 6.
            int questions = Math.min(10, words.size());
            for (int i = 0; i < questions; i++) {
                // Answers each question right as soon as it takes taps.
                await(() -> rightOption(quiz, fields[0], fields[1])).performClick();
            }
            Intent card = await(() -> shadowOf(quiz).getNextStartedActivity());
            // The quiz class name is the failure message, so a failure shows which row broke.
            assertEquals(quizClass.getName(), questions, card.getIntExtra("number_of_qus", 0));
            Class<? extends Activity> cardClass = (Class<? extends Activity>) Class.forName(card.getComponent().getClassName(), false, getClass().getClassLoader());
            Activity scoreCard = Robolectric.buildActivity(cardClass, card).setup().get();
            boolean geography = cardClass == ScoreCardGeographyActivity.class;
            // The geography card has its own Play again button id.
            scoreCard.findViewById(geography ? R.id.geo_play_again_button : R.id.sc_play_again_button).performClick();
            assertEquals(quizClass.getName(), shadowOf(scoreCard).getNextStartedActivity().getComponent().getClassName());
            if (geography) {
                // A fresh copy of the geography card is built from the same intent to check that
                // Back closes it.
                Activity again = Robolectric.buildActivity(cardClass, card).setup().get();
                again.onBackPressed();
                assertTrue(again.isFinishing());
            }
            // Brings the picker to the foreground again before the next row is tapped.
            controller.pause().resume();
        }
        // Every quiz in OPTIONS was started, and nothing else was.
        assertEquals(OPTIONS.keySet(), started);
    }

    /** A chosen category with no free words leaves each word quiz of the list without questions: it offers to play again. */
    @Test
    public void aQuizWithoutQuestionsOffersToPlayAgain() throws Exception {
        // Sets lite to 0 on every Civil row; the test then expects empty word lists for Civil.
        WordStore.getInstance().getDatabase().execSQL("UPDATE entity_master SET lite = 0 WHERE entity_category = 'Civil'");
        ActivityController<SelectQuizTypeAndCatActivity> controller = pickerFromHome();
        // Writes the choice straight to the stock database instead of using Select_Categories, and
        // the resume that follows makes the picker pick it up.
        StockDatabase.getInstance().saveSelectedCategories(new ArrayList<>(List.of("Civil")));
        controller.pause().resume();
        ListView quizList = controller.get().findViewById(R.id.quiz_type_list);
        for (int row = 0; row < quizList.getCount(); row++) {
            shadowOf(quizList).performItemClick(row);
            Intent intent = shadowOf(controller.get()).getNextStartedActivity();
            Class<?> quizClass = Class.forName(intent.getComponent().getClassName(), false, getClass().getClassLoader());
            // The flag quiz is skipped because it draws countries instead of category words.
            if (quizClass != FlagQuizActivity.class) {
                assertTrue(intent.getIntegerArrayListExtra("quizwordsid").isEmpty());
                // Setting up a quiz with no words should show the dialog that is checked next.
                Robolectric.buildActivity((Class<Activity>) quizClass, intent).setup();
                assertEquals(quizClass.getName(), "Play Again", ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
            }
            controller.pause().resume();
        }
    }

    /** One right answer, then skips until the time runs out: the Time Attack card counts one right. */
    @Test
    public void timeAttackCardCountsSkipsAsNotRight() throws InterruptedException {
        SelectQuizTypeAndCatActivity picker = pickerFromHome().get();
        picker.findViewById(R.id.time_attack_play_card).performClick();
        TimeAttackQuizActivity quiz = Robolectric.buildActivity(TimeAttackQuizActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        // The one right answer that the card is expected to count.
        await(() -> rightOption(quiz, "optionLayouts", "correctOptionIndex")).performClick();
        View skip = quiz.findViewById(R.id.quiz_skip_button);
        Intent card = null;
        // Keeps skipping until the run ends and the quiz starts its score card; each skip gets 600
        // ms of looper time to move on.
        while (card == null) {
            await(() -> skip.isEnabled() && skip.hasOnClickListeners() ? skip : null).performClick();
            idle(600);
            card = shadowOf(quiz).getNextStartedActivity();
        }
        Robolectric.setupContentProvider(PicassoProvider.class);
        TimeAttackScoreCardActivity scoreCard = Robolectric.buildActivity(TimeAttackScoreCardActivity.class, card).setup().get();
        // Only the first answer was right; the skips add nothing to the score.
        assertEquals("1", ((TextView) scoreCard.findViewById(R.id.tsc_score_text)).getText().toString());
    }

    /** Time Attack back from the background while its question loads, then resumed: the question takes taps. */
    @Test
    public void timeAttackResumedWhileAQuestionLoadsCanBeAnswered() throws InterruptedException {
        SelectQuizTypeAndCatActivity picker = pickerFromHome().get();
        picker.findViewById(R.id.time_attack_play_card).performClick();
        List<Runnable> loaders = new ArrayList<>();
        // Collects AsyncTask work instead of running it, so the question load is still pending
        // through the pause and resume.
        ShadowPausedAsyncTask.overrideExecutor(loaders::add);
        ActivityController<TimeAttackQuizActivity> quiz = Robolectric.buildActivity(TimeAttackQuizActivity.class, shadowOf(picker).getNextStartedActivity()).setup();
        quiz.pause().resume();
        // Dismisses the pause state that resuming the activity left on screen.
        quiz.get().findViewById(R.id.quiz_resume_button).performClick();
        // The load finishes only after the resume, which is the order this test covers.
        loaders.forEach(Runnable::run);
        await(() -> rightOption(quiz.get(), "optionLayouts", "correctOptionIndex")).performClick();
    }

    /** Sudden Death: a skip, a right answer, then a wrong one; the card scores the one right answer and offers Add to EduBank. */
    @Test
    public void suddenDeathCardLeavesOutSkippedQuestions() throws InterruptedException {
        SuddenDeathQuizActivity quiz = suddenDeathFromThePicker();
        // Waits for the first question to take taps, without answering it.
        await(() -> rightOption(quiz, "optionLayouts", "correctIndex"));
        quiz.findViewById(R.id.quiz_skip_button).performClick();
        idle(600);
        await(() -> rightOption(quiz, "optionLayouts", "correctIndex")).performClick();
        idle(600);
        await(() -> rightOption(quiz, "optionLayouts", "correctIndex"));
        View[] options = ReflectionHelpers.getField(quiz, "optionLayouts");
        // Adding 1 modulo 4 always picks another of the four options; for example, right index 3
        // gives option 0.
        options[((int) ReflectionHelpers.getField(quiz, "correctIndex") + 1) % 4].performClick();
        // Notes the countdown and checks that it stays the same after a real 1.2 s and a looper
        // run, once the wrong answer has ended the run.
        int secondsLeft = ReflectionHelpers.getField(quiz, "secondsLeft");
        Thread.sleep(1200);
        idle(0);
        assertEquals("the countdown stops with the run", secondsLeft, (int) ReflectionHelpers.getField(quiz, "secondsLeft"));
        Intent card = shadowOf(quiz).getNextStartedActivity();
        Robolectric.setupContentProvider(PicassoProvider.class);
        TimeAttackScoreCardActivity scoreCard = Robolectric.buildActivity(TimeAttackScoreCardActivity.class, card).setup().get();
        // Both the time text and the score text of the card must read 1 after this run.
        assertEquals("1", ((TextView) scoreCard.findViewById(R.id.tsc_time_text)).getText().toString());
        assertEquals("1", ((TextView) scoreCard.findViewById(R.id.tsc_score_text)).getText().toString());
        assertTrue(scoreCard.findViewById(R.id.tsc_favorite_button).isShown());
    }

    /** Sudden Death flags: the first hint names the country's continent and the balance left after paying. */
    @Test
    public void suddenDeathFlagHintNamesTheContinentAndThePaidBalance() throws InterruptedException {
        SuddenDeathQuizActivity quiz = suddenDeathFromThePicker();
        // currentWordId is 0 until a country is loaded; a positive id ends the wait.
        int country = await(() -> (int) ReflectionHelpers.getField(quiz, "currentWordId") > 0 ? (Integer) ReflectionHelpers.getField(quiz, "currentWordId") : null);
        quiz.findViewById(R.id.quiz_hint_button).performClick();

        // Reads the country's attribute3 from usp_master, which the hint text must contain.
        Cursor cursor = WordStore.getInstance().getDatabase().rawQuery("SELECT attribute3 FROM usp_master WHERE id = ?", new String[]{"" + country});
        cursor.moveToFirst();
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // The message is the prefix, a space, the attribute, a space, the suffix, then " 4.".
        assertEquals(quiz.getString(R.string.quiz_hint_category_prefix) + " " + cursor.getString(0) + " "
                + quiz.getString(R.string.quiz_hints_left_suffix) + " 4.", message);
        // After one hint, Quille must hold 4; the 5 is only what getInt returns if the key is
        // missing.
        assertEquals(4, quiz.getSharedPreferences("myPref", 0).getInt("Quille", 5));
        cursor.close();
    }

    /** The intent a quiz list row sends, for that many words of every category. */
    private static Intent quizOfAllCategories(Class<?> quiz, int questions) {
        ArrayList<String> categories = WordStore.getInstance().getAllCategoryNames();
        return new Intent(RuntimeEnvironment.getApplication(), quiz)
                .putIntegerArrayListExtra("quizwordsid", (ArrayList<Integer>) WordStore.getInstance().getRandomEntityIdsByCategory(categories, questions))
                .putExtra("number_of_qus", questions)
                .putStringArrayListExtra("selCatNames", categories);
    }

    /** Flags: a wrong pick stays off through a pause, and a question shown during a pause takes skip after it. */
    @Test
    public void flagQuizPauseKeepsWrongPicksOffAndTheNextQuestionsSkipOn() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlagQuizActivity.class)
                .putIntegerArrayListExtra("quizwordsid", (ArrayList<Integer>) WordStore.getInstance().getUspIdsOrdered("Country"))
                .putExtra("number_of_qus", 2);
        FlagQuizActivity quiz = Robolectric.buildActivity(FlagQuizActivity.class, intent).setup().get();
        View right = await(() -> rightOption(quiz, "optionViews", "correctIndex"));
        View[] options = ReflectionHelpers.getField(quiz, "optionViews");
        // Adding 1 modulo 4 always picks an option other than the right one.
        View wrong = options[((int) ReflectionHelpers.getField(quiz, "correctIndex") + 1) % 4];
        // A wrong pick disables that option; the pause and resume that follow must leave it
        // disabled.
        wrong.performClick();
        quiz.findViewById(R.id.helpbtn).performClick();
        quiz.findViewById(R.id.resume).performClick();
        assertFalse(wrong.isEnabled());

        // The right pick moves on, and the next question loads during the 600 ms spent paused.
        right.performClick();
        quiz.findViewById(R.id.helpbtn).performClick();
        idle(600);
        quiz.findViewById(R.id.resume).performClick();
        assertTrue(quiz.findViewById(R.id.skipbtn).isEnabled());
    }

    /** Feature quiz: Pause shows a Resume button, and Resume brings the options back. */
    @Test
    public void featureQuizPauseShowsAResumeThatResumes() {
        FeatureQuizActivity quiz = Robolectric.buildActivity(FeatureQuizActivity.class, quizOfAllCategories(FeatureQuizActivity.class, 2)).setup().get();
        quiz.findViewById(R.id.quiz_pause_button).performClick();
        // The Resume view is reached through the activity's view binding field.
        View resume = ((FeatureQuizBinding) ReflectionHelpers.getField(quiz, "binding")).resumeButton;
        assertTrue(resume.isShown());
        resume.performClick();
        assertTrue(quiz.findViewById(R.id.quiz_option_text1).isEnabled());
    }

    /** Fill in the blanks, single attempt: 4 right of 7 is saved as 57 percent. */
    @Test
    public void fillInTheBlanksSavesFourOfSevenAsFiftySevenPercent() throws InterruptedException {
        FillTheBlankQuizActivity quiz = Robolectric.buildActivity(FillTheBlankQuizActivity.class, quizOfAllCategories(FillTheBlankQuizActivity.class, 7)).setup().get();
        for (int i = 0; i < 7; i++) {
            View right = await(() -> rightOption(quiz, "optionViews", "correctOptionIndex"));
            View[] options = ReflectionHelpers.getField(quiz, "optionViews");
            (i < 4 ? right : options[((int) ReflectionHelpers.getField(quiz, "correctOptionIndex") + 1) % 4]).performClick();
        }
        // The score is saved by the time the quiz starts its score card.
        await(() -> shadowOf(quiz).getNextStartedActivity());
        ArrayList<WordDetail> scores = StockDatabase.getInstance().getRecentScores(0);
        // The last of the recent scores is this run. 4 of 7 is 57.14 percent, and with a delta of
        // 0 the saved value must be exactly 57.
        assertEquals(57, scores.get(scores.size() - 1).getPercentage(), 0);
    }

    /** Back on a Guess the term quiz that is already closing leaves it without a quit dialog. */
    @Test
    public void backOnAClosingGuessTheTermQuizAsksNothing() {
        GuessTheTermQuiz quiz = Robolectric.buildActivity(GuessTheTermQuiz.class, quizOfAllCategories(GuessTheTermQuiz.class, 1)).setup().get();
        quiz.finish();
        // Back after finish() must not open the quit dialog; no dialog from another test remains,
        // so the latest dialog is null.
        quiz.onBackPressed();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
