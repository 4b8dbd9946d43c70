/*
 * Drives a quiz score card through saving its words as a list and then renaming that list, and
 * reads the shared stock database after each step. The card comes from a quiz-test helper with one
 * right answer. Its add button opens an item dialog, and the neutral button of the latest alert
 * dialog starts the edit screen. That screen's submit stores the new name and finishes the screen.
 */
package com.seltavik.ld.dict.screens;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.activity.EditDialogActivity;
import com.seltavik.ld.dict.activity.ScoreCardActivity;
import com.seltavik.ld.dict.quiz.ScoreCardTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.data.CategoryItem;
import app.data.WordOfTheDay;
import app.util.StockDatabase;

@RunWith(RobolectricTestRunner.class)
public class EditDialogTest {

    /** A quiz's score card adds its words to EduBank as a list, and the dialog's Rename renames that list. */
    @Test
    public void aScoreCardsEduBankListIsSavedAndRenamed() throws InterruptedException {
        // With checkActivities(true), Robolectric fails any start whose intent resolves to no
        // activity declared in the manifest, so each screen this flow starts must be declared.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ScoreCardActivity card = ScoreCardTest.scoreCardOfOneRightAnswer();
        View add = card.findViewById(R.id.sc_add_to_edubank_button);
        assertTrue(add.isShown());
        add.performClick();
        // Item 0 of the dialog saves the quiz's words as a new list, which the next line expects
        // as the first active category.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        CategoryItem list = (CategoryItem) StockDatabase.getInstance().getActiveCategories().get(0);
        // The cast boxes the int id so that assertEquals compares two Integer objects. It checks
        // the id at index 0 of the card's "quizwordsid" extra against the first word of the list.
        assertEquals(card.getIntent().getIntegerArrayListExtra("quizwordsid").get(0), (Integer) ((WordOfTheDay) list.getWords().get(0)).getId());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // Idling runs anything the neutral click posted to the main looper before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        EditDialogActivity dialog = Robolectric.buildActivity(EditDialogActivity.class, shadowOf(card).getNextStartedActivity()).setup().get();
        ((EditText) dialog.findViewById(R.id.input_text)).setText("Renamed list");
        dialog.findViewById(R.id.submit_button).performClick();
        // The screen is finishing after submit, and only then is the list read back.
        assertTrue(dialog.isFinishing());
        assertEquals("Renamed list", ((CategoryItem) StockDatabase.getInstance().getActiveCategories().get(0)).getName());
    }
}
