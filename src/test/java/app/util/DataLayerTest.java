/*
 * Robolectric tests that run WordStore, StockDatabase and OrderLiveDataSource against the
 * application's database, each test starting from a freshly created application whose onCreate
 * clears both singletons first. They cover term search, term detail assembly, adding and removing
 * a favourite, trimming quiz scores to the newest five of one type, and saving the quiz category
 * selection.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.seltavik.ld.dict.archit.GlobalApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.data.WordDetail;
import app.data.WordOfTheDay;
import app.repo.live.OrderLiveDataSource;

/**
 * The data layer on the database that GlobalApplication builds from assets/content.sql.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = DataLayerTest.FreshApp.class)
public class DataLayerTest {

    /** Each test gets a new data folder, so the singletons must not keep the last test's files. */
    public static class FreshApp extends GlobalApplication {
        @Override
        public void onCreate() {
            // Clearing before super.onCreate() means the next getInstance() opens the files this
            // test's onCreate builds, not a handle from the previous test; StockDatabase's field
            // is cleared through ReflectionHelpers rather than by direct assignment.
            WordStore.instance = null;
            ReflectionHelpers.setStaticField(StockDatabase.class, "instance", null);
            super.onCreate();
        }
    }

    /**
     * Id of the first search hit for name; throws IndexOutOfBoundsException when nothing matches.
     */
    private int idOf(String name) {
        ArrayList results = WordStore.getInstance().searchEntities(name, 0);
        return ((WordOfTheDay) results.get(0)).getId();
    }

    @Test
    public void searchFindsTermsByAnyWordButNoQuotes() {
        ArrayList results = WordStore.getInstance().searchEntities("law", 0);
        assertEquals(1, results.size());
        assertEquals("Ohm's law", ((WordOfTheDay) results.get(0)).getName());
        // A word found in no term gives an empty list, not null.
        assertTrue(WordStore.getInstance().searchEntities("imagination", 0).isEmpty());
        // a premium term comes back with its free flag 0
        assertEquals(0, ((WordOfTheDay) WordStore.getInstance().searchEntities("cache", 0).get(0)).getSortOrder());
    }

    @Test
    public void termDetailListsItsFieldsInControlOrder() {
        ArrayList<Integer> ids = new ArrayList<>(Arrays.asList(idOf("stress"), idOf("torque")));
        // getNextAt(ids, 1) picks index 1, the torque id, and the test expects getValue() to hold
        // the term as soon as the call returns.
        WordOfTheDay term = (WordOfTheDay) OrderLiveDataSource.getInstance().getNextAt(ids, 1).getValue();
        assertEquals("Torque", term.getName());
        assertEquals(Arrays.asList("Definition", "Example", "Formula", "SI Unit", "Related Terms"), term.getItems());
        // getTags() runs parallel to getItems(), so index 2 is the text of the Formula item.
        assertEquals("T = F x r", term.getTags().get(2));
        assertTrue(WordStore.getInstance().getEntityDefinition(ids.get(1)).startsWith("The turning effect"));
    }

    @Test
    public void favouriteIsAddedAndRemoved() {
        StockDatabase db = StockDatabase.getInstance();
        int id = idOf("diode");
        // The fresh database starts without this favourite, so the assertions see only this test's
        // insert and delete.
        assertFalse(db.hasWord(id));
        db.insertCatWord(0, id);
        assertTrue(db.hasWord(id));
        ArrayList<WordOfTheDay> favourites = WordStore.getInstance().getEntitiesByIdList(db.getFavorites());
        assertEquals("Diode", favourites.get(0).getCapitalizedWord());
        db.deleteWordById(id);
        assertFalse(db.hasWord(id));
        // Deleting the only favourite leaves getFavorites() empty, not null.
        assertTrue(db.getFavorites().isEmpty());
    }

    @Test
    public void trimScoresKeepsTheNewestFiveOfOneQuizType() {
        StockDatabase db = StockDatabase.getInstance();
        // Seven type-1 cards titled day 1 to day 7, whose ninth argument i * 10 runs from 10 to
        // 70.
        for (int i = 1; i <= 7; i++) {
            db.insertScoreCard("day " + i, i, 0, 0, 10 - i, i, 10, 0.5, i * 10, 1);
        }
        // One card with last argument 0 checks that trimScores(1) leaves other quiz types alone.
        db.insertScoreCard("other", 0, 0, 0, 5, 5, 10, 0.5, 50, 0);
        db.trimScores(1);

        // Opens the StockData file beside the content database read-only, so the counts come
        // straight from the ScoreCard table and not through StockDatabase's own queries.
        SQLiteDatabase file = SQLiteDatabase.openDatabase(new File(new File(GlobalApplication.databasePath).getParent(), "StockData").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // Ordered by quizType: the first row is type 0 with its single card, the second type 1
        // with five of its seven cards left.
        Cursor cursor = file.rawQuery("select quizType, count(*) from ScoreCard group by quizType order by quizType", null);
        cursor.moveToFirst();
        assertEquals(1, cursor.getInt(1));
        cursor.moveToNext();
        assertEquals(5, cursor.getInt(1));
        cursor.close();
        file.close();

        // Trimming kept days 3 to 7, listed oldest first: day 3 at index 0 and day 7, with 70.0,
        // at index 4.
        ArrayList scores = db.getRecentScores(1);
        assertEquals("day 3", ((WordDetail) scores.get(0)).getTitle());
        assertEquals(70.0, ((WordDetail) scores.get(4)).getPercentage(), 0.001);
    }

    @Test
    public void selectedQuizCategoriesAreSavedAndUsedByTheQuiz() {
        StockDatabase db = StockDatabase.getInstance();
        // the first run selects every category
        ArrayList all = WordStore.getInstance().getAllCategoryNames();
        // A fresh database selects six categories, and every name WordStore knows is among them.
        assertEquals(6, db.getSelectedCategoryNames().size());
        assertTrue(db.getSelectedCategoryNames().containsAll(all));

        // Saving replaces the selection rather than adding to it, so the next read returns exactly
        // the two saved names.
        db.saveSelectedCategories(new ArrayList<>(Arrays.asList("Civil", "Electrical")));
        ArrayList selected = db.getSelectedCategoryNames();
        assertEquals(2, selected.size());
        assertTrue(selected.containsAll(Arrays.asList("Civil", "Electrical")));

        // A single random quiz word is checked to come from one of the selected categories.
        int wordId = WordStore.getInstance().getRandomGameEntity(selected);
        assertTrue(selected.contains(WordStore.getInstance().getEntityCategory(wordId)));
    }
}
