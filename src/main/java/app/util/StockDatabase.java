/*
 * Keeps the user's own data in a SQLite file of its own: word lists in Category and CatWords, with
 * category 0 read as favourites, selected quiz categories, quiz types, score history, pending
 * contributions, cross-promotion app rows and in-app purchase records. getInstance builds the
 * single instance and opens the file on first use, and every method then works through the one
 * static handle. createTables builds the tables, rebuilds some of them, runs the migrator and adds
 * late columns. refreshCategoryWords remaps stored word ids through WordStore and removes words
 * with no match, then empty removable categories. The is_sync flag on CatWords rows follows
 * whether SyncState has a user id at write time.
 */
package app.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.archit.GlobalApplication;

import app.analytics.InAppPurchase;
import app.data.AppDetail;
import app.data.AppListItem;
import app.data.CategoryItem;
import app.data.FirebaseContribution;
import app.data.WordDetail;
import app.data.WordOfTheDay;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The handle and path are static and shared by every caller of getInstance; the instance itself
 * holds only table and column name constants.
 */
public class StockDatabase {
    /**
     * Set by openDatabase during the first getInstance call and never reassigned afterwards.
     */
    private static SQLiteDatabase database;
    /**
     * Path of the StockData file, built in openDatabase from the parent directory of the content
     * database.
     */
    private static String databasePath;
    private static StockDatabase instance;
    /**
     * File name of the user database, joined to the content database's folder in openDatabase.
     */
    private final String databaseName = "StockData";
    private final String categoryTable = "Category";
    private final String catWordsTable = "CatWords";
    //category table, columns
    private final String catIdColumn = "cat_id";
    private final String catNameColumn = "cat_name";
    private final String catDescColumn = "cat_desc";
    private final String catRemovedColumn = "cat_removed";
    private final String catStatusColumn = "cat_status";
    //catWords table columns
    private final String wordIdColumn = "word_id";
    /**
     * Holds 1 when the row was written while SyncState had a user id, otherwise 0.
     * ensureIsSyncColumn adds it with default 0 to databases that lack it.
     */
    private final String isSyncColumn = "is_sync";
    //Favourites tables columns
    private final String categoryIdColumn = catIdColumn;
    //firebase tables and columns
    private final String contributeKey = "contribute";
    private final String contributionTable = "contribution";
    private final String wordColumn = "word";
    private final String meaningColumn = "meaning";
    //scorecard table and columns
    private final String scoreCardTable = "ScoreCard";
    private final String quizDateColumn = "quizDate";
    private final String rightAttemptColumn = "rightAttempt";
    private final String totalQuesColumn = "totalQues";
    private final String firstAttemptColumn = "firstAttempt";
    private final String secondAttemptColumn = "secondAttempt";
    private final String thirdAttemptColumn = "thirdAttempt";
    private final String wrongAttemptColumn = "wrongAttempt";
    private final String weightColumn = "weight";
    private final String quizTypeColumn = "quizType";
    private final String statusColumn = "status";
    private final String percentageColumn = "percentage";
    private final String instaNewsTable = "InstaNews";
    private final String instaNewsImagesTable = "InstaNews_Images";
    private final String instaNewsVideosTable = "InstaNews_Videos";
    private final String prDataTable = "PRData";
    //cross promotion table (all variables are same as shown in table names)
    private final String crossPromotionTable = "cross_promotion";
    private final String crossAppTable = "cross_app";
    private final String crossAppUsedTable = "cross_app_used";
    private final String currencyConversionTable = "currency_conversion";



    /**
     * Builds the singleton lazily. The method is synchronized, so two threads arriving first
     * together cannot each create an instance and open the file. An SQLException while opening is
     * only printed, and the instance is returned anyway.
     */
    public static synchronized StockDatabase getInstance() {
        if (instance == null) {
            instance = new StockDatabase();
            try {
                openDatabase();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return instance;
    }

    /**
     * The user tables live in their own file, StockData, next to GlobalApplication.databasePath:
     * the content database has a table "category" and SQLite names ignore case. Two handles are
     * opened; the first is closed once write-ahead logging is off, and the one from
     * openOrCreateDatabase is the one every method uses.
     */
    private static void openDatabase() {
        databasePath = new File(new File(GlobalApplication.databasePath).getParentFile(), instance.databaseName).getPath();
        // CREATE_IF_NECESSARY makes an empty file on first launch, so the reopen below finds a
        // file to open.
        database = SQLiteDatabase.openDatabase(databasePath, null, SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.CREATE_IF_NECESSARY);
        database.disableWriteAheadLogging();
        database.close();
        database = SQLiteDatabase.openOrCreateDatabase(databasePath, null);
    }

    /**
     * Expects rows laid out as cross_app is created in createCrossAppTables (select *), so 0 is
     * appId, 1 appName, 6 appStoreUrl, 8 isFeatured, 10 isMoreGames, 14 playStoreLogoUrl and 15
     * isAppStatus. The cursor is walked twice: the first pass takes rows that are both active and
     * featured, the second takes all others. For example, A(active, featured), B(inactive,
     * featured) and C(active, featured) come back as [A, C, B]. Any exception returns the rows
     * collected so far.
     */
    private ArrayList queryCrossApps(String query) {
        ArrayList<AppDetail> arrayList = new ArrayList<>();
        try {
            Cursor cursor = database.rawQuery(query, null);
            AppDetail appDetail;
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                if (cursor.getInt(15) > 0 && cursor.getInt(8) > 0) {
                    appDetail = new AppDetail(cursor.getInt(0), cursor.getString(1), cursor.getString(6),
                            (cursor.getInt(10) > 0 ? true : false), cursor.getString(14), (cursor.getInt(15) > 0 ? true : false));
                    arrayList.add(appDetail);
                }
                cursor.moveToNext();
            }

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // This is the exact negation of the first pass's test, so each row is added once.
                if (cursor.getInt(15) <= 0 || cursor.getInt(8) <= 0) {
                    appDetail = new AppDetail(cursor.getInt(0), cursor.getString(1), cursor.getString(6), (cursor.getInt(10) > 0 ? true : false), cursor.getString(14), (cursor.getInt(15) > 0 ? true : false));
                    arrayList.add(appDetail);
                }
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Returns max(cat_id) + 1. Ids 1, 2 and 5 give 6. An empty table gives no positive value, and
     * the check below turns that into 1. A new category therefore never takes id 0, which
     * getFavorites reads as favourites.
     */
    public int nextCategoryId() {
        int nextId = -1;
        String query = "select max(cat_id) + 1 as " + "newId" + " from " + categoryTable;
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            nextId = cursor.getInt(cursor.getColumnIndex("newId"));
            cursor.moveToNext();
        }
        cursor.close();
        if (nextId <= 0) {
            nextId = 1;
        }
        return nextId;
    }

    /**
     * Rows have is_sync 0 when they were written without a user id, or when they existed before
     * ensureIsSyncColumn added the column with default 0. distinct returns one id per word even
     * when it sits in several categories.
     */
    public ArrayList getUnsyncedWordIds() {
        ArrayList<Integer> arrayList = new ArrayList<>();
        try {
            String query = "SELECT distinct word_id FROM CatWords where is_sync = 0 ";
            Cursor cursor = database.rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                arrayList.add(cursor.getInt(0));
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Reads every row of firebase_contribution by column position into FirebaseContribution
     * objects. Rows stay in the table until deleteContribution removes them by c_id. Only
     * SQLException is caught here.
     */
    public List getPendingContributions() {
        List<FirebaseContribution> contribution = new ArrayList<>();
        try {
            String query = "select c_id, entity_id, category, post_details, timestamp, table_name from firebase_contribution";
            Cursor cursor = database.rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                contribution.add(new FirebaseContribution(
                        cursor.getInt(0),
                        cursor.getInt(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getString(4),
                        cursor.getString(5)
                ));
                cursor.moveToNext();
            }
            cursor.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        System.out.println("Contribute FireStore : contribution in get pending" + contribution.size());
        return contribution;
    }

    /** The ids of the favourites, the words of category 0. */
    public ArrayList getFavorites() {
        ArrayList<Integer> ids = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT word_id FROM CatWords where cat_id = 0", null);
        // moveToNext from the before-first position visits every row, and it returns false at once
        // on an empty cursor.
        while (cursor.moveToNext()) {
            ids.add(cursor.getInt(0));
        }
        cursor.close();
        return ids;
    }

    /** Clears the user's lists, favourites and selected quiz categories. */
    public void clearUserData() {
        // Rows of category 0 go too, so the favourites are cleared. The tables themselves remain,
        // and nextCategoryId starts again at 1.
        database.execSQL("DELETE FROM CatWords");
        database.execSQL("DELETE FROM Category");
        database.execSQL("DELETE FROM CategorySelected");
    }

    /**
     * The name is wrapped in brackets, so names that are keywords or contain spaces still parse.
     * count(*) always yields exactly one row, so moveToFirst needs no check. A table that does not
     * exist makes rawQuery throw to the caller.
     */
    public boolean isTableEmpty(String tableName) {
        Cursor cursor = database.rawQuery("SELECT count(*) FROM [" + tableName + "]", null);
        cursor.moveToFirst();
        boolean empty = cursor.getInt(0) == 0;
        cursor.close();
        return empty;
    }

    //    fetch quiz type from table QuizType
    public ArrayList getQuizTypeNames() {
        ArrayList<String> list = new ArrayList<>();
        // Returns the nameToShow labels, built in createTables as "name (quizType)", for rows with
        // status 1. No ORDER BY is given.
        Cursor cursor = database.rawQuery("SELECT nameToShow FROM [QuizType] where [status]=1", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            list.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    /** The name and quizType of the QuizType row shown as nameToShow. */
    public String[] getQuizType(String nameToShow) {
        Cursor cursor = database.rawQuery("SELECT name, quizType FROM [QuizType] where nameToShow = ?", new String[]{nameToShow});
        // Gives null when no row has that label; if several rows share it, the first returned row
        // wins.
        String[] quizType = cursor.moveToFirst() ? new String[]{cursor.getString(0), cursor.getString(1)} : null;
        cursor.close();
        return quizType;
    }

    /**
     * LIKE without wildcards matches the whole cat_desc, and SQLite compares ASCII
     * case-insensitively here. The loop keeps the last matching row, and the method returns 0 when
     * none match.
     */
    public int getQuotesCategoryId() {
        int quotesCategoryId = 0;
        String categoryQuery = "select cat_id from Category where cat_desc like 'Quotes'";
        Cursor cursor = database.rawQuery(categoryQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            quotesCategoryId = cursor.getInt(0);
            cursor.moveToNext();
        }
        cursor.close();
        return quotesCategoryId;
    }

    public ArrayList getRecentScores(int quizType) {
        ArrayList<WordDetail> scores = new ArrayList<>();
        // Return the last 5 scores, oldest first
        String query = "SELECT * from (SELECT * from ScoreCard Where quizType=" + quizType + " ORDER BY [id] DESC LIMIT 5) ORDER BY [id] ASC";
        Cursor cursor = database.rawQuery(query, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Positions follow the ScoreCard layout in createTables: 0 id, 1 quizDate, 2–4
            // first/second/third attempts, 5 wrong, 6 right, 7 totalQues, 8 weight, 9 percentage,
            // 10 quizType, 11 growth, 12 positiveGrowth. Column 13, status, is not read.
            WordDetail wordDetails = new WordDetail(cursor.getInt(0), cursor.getString(1), cursor.getInt(2),
                    cursor.getInt(3), cursor.getInt(4), cursor.getInt(5), cursor.getInt(6), cursor.getInt(7),
                    cursor.getDouble(8), cursor.getDouble(9), cursor.getInt(10), cursor.getString(11), cursor.getInt(12));

            scores.add(wordDetails);
            cursor.moveToNext();
        }
        cursor.close();

        return scores;
    }

    public ArrayList getSelectedCategoryNames() {
        ArrayList<String> list = new ArrayList<>();
        // Reads back the names written by saveSelectedCategories.
        String selectCategory = "SELECT DISTINCT [cat_name] from [CategorySelected]";
        Cursor cursor = database.rawQuery(selectCategory, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            list.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    public int getTimelineCategoryId() {
        int timelineCategoryId = 0;
        String categoryQuery = "select cat_id from Category where cat_desc like 'Timeline'";
        Cursor cursor = database.rawQuery(categoryQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            timelineCategoryId = cursor.getInt(0);
            cursor.moveToNext();
        }
        cursor.close();
        return timelineCategoryId;
    }

    /**
     * Replaces the whole selection by deleting every row, then inserting the names as one compound
     * select. ["A","B","A"] becomes "select ('A') UNION SELECT ('B') UNION SELECT ('A')", and
     * UNION drops the repeated row, so two rows are stored. An empty list leaves the table
     * emptied, and the insert then ends in "select ", which SQLite rejects.
     */
    public void saveSelectedCategories(ArrayList<String> _names) {
        StringBuilder names = new StringBuilder();
        String delete = "DELETE  from [CategorySelected]";
        database.execSQL(delete);
        for (int i = 0; i < _names.size(); i++) {
            // single quotes are doubled so a name cannot break out of the SQL literal
            String name = String.valueOf(_names.get(i)).replace("'", "''");
            if (i == (_names.size() - 1)) {
                names.append("('").append(name).append("')");
            } else {
                names.append("('").append(name).append("') UNION SELECT");
            }
        }

        String insert = "insert into CategorySelected(cat_name) select " + names;
        database.execSQL(insert);
    }

    /**
     * Keys are backtick-quoted identifiers that match the cross_app columns, including the
     * spelling factfileInverval. SQLiteDatabase.insert reports a constraint failure, such as a
     * repeated appId, by returning -1 rather than by throwing, so such a row is skipped without
     * reaching the catch.
     */
    public void insertCrossApp(AppDetail appDetail) {
        System.out.println("appId :- " + appDetail.getAppId());
        ContentValues values = new ContentValues();
        values.put("`appId`", appDetail.getAppId());
        values.put("`appName`", appDetail.getAppName());
        values.put("`appLogoUrl`", appDetail.getAppLogoUrl());
        values.put("`factfileUrl`", appDetail.getFactfileUrl());
        values.put("`featuredUrl`", appDetail.getFeaturedUrl());
        values.put("`flyerUrl`", appDetail.getFlyerUrl());
        values.put("`appStoreUrl`", appDetail.getAppStoreUrl());
        values.put("`isFactfile`", appDetail.isFactfile());
        values.put("`isFeatured`", appDetail.isFeatured());
        values.put("`isFlyer`", appDetail.isFlyer());
        values.put("`isMoreGames`", appDetail.isMoreGames());
        values.put("`factfileInverval`", appDetail.getFactfileInterval());
        values.put("`featuredInterval`", appDetail.getFeaturedInterval());
        values.put("`flyerInterval`", appDetail.getFlyerInterval());
        values.put("`playStoreLogoUrl`", appDetail.getPlayStoreLogoUrl());
        values.put("`isAppStatus`", appDetail.isAppStatus());
        try {
            System.out.println("insert in cross App");
            database.insert("cross_app", null, values);
        } catch (Exception e) {
            System.out.println("insert in cross App " + e);
            e.printStackTrace();
        }
    }

    /**
     * Keys in single quotes are read by SQLite as column names in this position. inapp_detail has
     * no key, so inserting the same purchase twice stores two rows. A null in a NOT NULL column
     * makes insert return -1 instead of adding a row.
     */
    public void insertInAppDetail(InAppPurchase inAppPurchase) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("'order_id'", inAppPurchase.getOrderId());
        contentValues.put("'purchase_token'", inAppPurchase.getPurchaseToken());
        contentValues.put("'product_id'", inAppPurchase.getProductId());
        contentValues.put("'purchase_time'", inAppPurchase.getPurchaseTime());
        contentValues.put("'expire_time'", inAppPurchase.getExpireTime());
        contentValues.put("'is_auto_renewing'", inAppPurchase.getAutoRenewing() ? 1 : 0);
        try {
            database.insert("`inapp_detail`", null, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when the word sits in any category, favourites included.
     */
    public boolean hasWord(int word_id) {
        boolean has = false;
        String query = "SELECT word_id FROM CatWords where word_id = " + word_id;
        try {
            Cursor cursor = database.rawQuery(query, null);
            if (cursor != null && cursor.getCount() > 0) {
                has = true;
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return has;
    }

    public boolean hasColumn(String tableName, String columnToCheck) {
        boolean doesColumnExist = false;
        try {
            Cursor cursor = database.rawQuery("PRAGMA table_info(" + tableName + ")", null);
            cursor.moveToFirst();
            do {
                if (cursor.getString(1).equals(columnToCheck)) doesColumnExist = true;
            } while (cursor.moveToNext());
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return doesColumnExist;
    }

    public boolean tableExists(String tableName) {
        if (tableName == null) {
            return false;
        }
        // sqlite_master lists every table by tbl_name. The = comparison is exact and
        // case-sensitive under SQLite's default collation. A null name returns false before the
        // query, and any query error also returns false.
        String query = "select DISTINCT tbl_name from sqlite_master where tbl_name = '" + tableName + "'";
        Cursor cursor;
        try {
            cursor = database.rawQuery(query, null);
            if (cursor == null || cursor.getCount() <= 0) {
                if (cursor != null) cursor.close();
                return false;
            }
            cursor.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Adds a pending row with status 0 for getPendingContributions to pick up later. audioPath is
     * written only when a path is given, so otherwise it stays NULL. imagePath and videoPath are
     * not set here.
     */
    public void insertContribution(String post_details, int entity_id, String cat_name, String contribute_date, String table_name, String audioLocalPath) {
        ContentValues values = new ContentValues();
        int status = 0;
        values.put("entity_id", entity_id);
        values.put("category", cat_name);
        values.put("post_details", post_details);
        values.put("timestamp", contribute_date);
        values.put("table_name", table_name);
        values.put("status", status);
        if (audioLocalPath != null) {
            values.put("audioPath", audioLocalPath);
        }
        System.out.println("Contribute FireStore : Added contribution in  firebase_contribution");
        try {
            database.insert("firebase_contribution", null, values);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Contribute FireStore : Added contribution in  firebase_contribution get error" + e);
        }
    }

    public void replaceWordId(int old_word_id, int new_word_id) {
        ContentValues values = new ContentValues();

        values.put("word_id", new_word_id);
        // Rewrites every CatWords row carrying the old id, in every category, and leaves is_sync
        // as it was. WordStore is then told about the new id through markEntityLite.
        database.update(catWordsTable, values, wordIdColumn + " = " + old_word_id, null);
        WordStore.getInstance().markEntityLite(new_word_id);
    }

    public void markWordSynced(int word_id) {
        ContentValues values = new ContentValues();
        // Without a user id this writes 0, so calling it while signed out marks the word's rows as
        // unsynced again.
        values.put("is_sync", (SyncState.getUserId() != null) ? 1 : 0);

        try {
            database.update(catWordsTable, values, wordIdColumn + " = " + word_id, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs every table setup step in its own try, so one failing statement does not stop the rest.
     * QuizType, ScoreCard, cross_promotion and cross_app are dropped and rebuilt on each call,
     * which empties them; QuizType is then refilled with the quiz picker's quizzes. Score history
     * therefore does not survive a call.
     */
    public void createTables() {
        try {
            database.execSQL("DROP TABLE if exists QuizType");
        } catch (Exception e) {
        }
        try {
            // AUTOINCREMENT ids give the QuizType rows the order of the inserts below.
            database.execSQL("CREATE TABLE QuizType(id INTEGER primary key AUTOINCREMENT, name TEXT , nameToShow TEXT, quizType TEXT,status INTEGER);");
        } catch (Exception e) {
        }
        try {
            // The quizzes of the quiz picker's list: name and quizType are the quizName and
            // quizType extras that start each one (see ScoreCardActivity.quizScreen).
            Context context = GlobalApplication.getInstance();
            // Eight name and type pairs. Two of the quizzes appear twice, once with Type2 and once
            // with Type1, so their labels differ only by the suffix. A name X with type Y gets
            // nameToShow "X (Y)", which getQuizType maps back to X and Y.
            int[][] quizzes = {{R.string.fill_in_blanks, R.string.Type2}, {R.string.fill_in_blanks, R.string.Type1},
                    {R.string.multiple_choice_questions, R.string.Type2}, {R.string.multiple_choice_questions, R.string.Type1},
                    {R.string.odd_one_out, R.string.Type1}, {R.string.name_image, R.string.Type1},
                    {R.string.flag_quiz, R.string.Type1}, {R.string.feature_quiz_title, R.string.Type2}};
            for (int[] quiz : quizzes) {
                String name = context.getString(quiz[0]);
                String quizType = context.getString(quiz[1]);
                // Bound arguments carry the resource strings, so quotes inside them need no
                // escaping.
                database.execSQL("INSERT INTO QuizType(name, nameToShow, quizType, status) VALUES (?, ?, ?, 1)",
                        new Object[]{name, name + " (" + quizType + ")", quizType});
            }
        } catch (Exception e) {
        }
        try {
            database.execSQL("DROP TABLE if exists ScoreCard");
        } catch (Exception e) {
        }

        try {
            // The column order here is what getRecentScores reads by position. growth and
            // positiveGrowth stay NULL until updateScoreGrowth sets them.
            database.execSQL("CREATE TABLE ScoreCard(id INTEGER primary key AUTOINCREMENT, quizDate TEXT, firstAttempt INTEGER, secondAttempt INTEGER,thirdAttempt INTEGER,wrongAttempt INTEGER,rightAttempt INTEGER,totalQues INTEGER,weight DOUBLE,percentage DOUBLE,quizType INTEGER,growth TEXT,positiveGrowth INTEGER,status INTEGER);");
        } catch (Exception e) {
        }
        /*
        Create table for selected category
         */
        try {
            // CategorySelected is not dropped first, so on later calls this CREATE throws, the
            // empty catch absorbs it, and the saved selection survives.
            database.execSQL("CREATE TABLE 'CategorySelected'(cat_id INTEGER, cat_name TEXT, cat_desc TEXT, cat_removed INTEGER, cat_status INTEGER);");
        } catch (Exception e) {
        }
        try {
            database.execSQL("DROP TABLE if exists " + crossPromotionTable);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        try {
            database.execSQL("CREATE TABLE if not exists " + crossPromotionTable + " ([id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                    "[appName] varchar(255),[imageUrl] VARCHAR(255),[storeUrl] VARCHAR(255)," +
                    "[description] VARCHAR(255),[featuredApp] INTEGER,[downloads] VARCHAR(255)," +
                    "[ratings] VARCHAR(255), [productLine] VARCHAR(255), [status] INTEGER," +
                    "[appCategory] VARCHAR(255), [kidsFlag] INTEGER)");
        } catch (Exception e) {
        }
        try {
            // This has no IF EXISTS, so when carousal_data is absent the DROP throws and the empty
            // catch absorbs it.
            database.execSQL("DROP TABLE carousal_data");
        } catch (Exception e) {
        }
        try {
            // This has no IF NOT EXISTS, so after the first call the CREATE throws and existing
            // contribution rows are kept.
            database.execSQL("CREATE TABLE [contribution] (\n"
                    + "  [c_id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,   \n"
                    + "  [title] varchar(255), \n"
                    + "  [imagePath] VARCHAR(255),\n"
                    + "  [audioPath] VARCHAR(255),\n"
                    + "  [post_details] VARCHAR(255),\n"
                    + "  [c_date] VARCHAR(255),  \n"
                    + "  [product_line] VARCHAR(255),\n"
                    + "  [cat_name] VARCHAR(255),\n"
                    + "  [status] INTEGER);");
        } catch (Exception e) {
        }

        // Runs after the tables above exist and before the cross-app tables and the is_sync column
        // are handled.
        DatabaseMigrator.getInstance().migrate(database);
        createCrossAppTables();
        ensureIsSyncColumn();

        try {
            // Wrapped separately, so a failure while creating inapp_detail is printed and still
            // lets createTables return normally.
            ensureInAppDetailTable();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when at least one CatWords row pairs this category with this word.
     */
    public boolean isWordInCategory(int catId, int wordId) {
        String query = "SELECT * FROM CatWords where cat_id=" + catId + " AND word_id=" + wordId;
        Cursor cursor = database.rawQuery(query, null);
        boolean wordInCat = cursor != null && cursor.getCount() > 0;
        cursor.close();
        return wordInCat;
    }

    /**
     * cross_app is dropped and recreated with the column order that queryCrossApps reads by
     * position, which empties it. cross_app_used and firebase_contribution are only created when
     * missing, so their rows persist across calls. Each statement has its own try, so a failed
     * DROP, for example when the table is absent, does not stop the creates.
     */
    public void createCrossAppTables() {
        try {
            database.execSQL("DROP TABLE " + crossAppTable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            database.execSQL("CREATE TABLE IF NOT EXISTS " + crossAppTable + " ( "
                    + "`appId` INTEGER NOT NULL, "
                    + " `appName` TEXT, "
                    + " `appLogoUrl` TEXT, "
                    + " `factfileUrl` TEXT, "
                    + " `featuredUrl` TEXT, "
                    + "`flyerUrl` TEXT, "
                    + "`appStoreUrl` TEXT, "
                    + "`isFactfile` INTEGER NOT NULL, "
                    + "`isFeatured` INTEGER NOT NULL, "
                    + "`isFlyer` INTEGER NOT NULL, "
                    + "`isMoreGames` INTEGER NOT NULL, "
                    + "`factfileInverval` INTEGER NOT NULL, "
                    + "`featuredInterval` INTEGER NOT NULL, "
                    + "`flyerInterval` INTEGER NOT NULL, "
                    + " `playStoreLogoUrl` TEXT, "
                    + " `isAppStatus` INTEGER NOT NULL, "
                    + "PRIMARY KEY(`appId`))");
        } catch (SQLException e) {
            e.printStackTrace();
        }
        try {
            database.execSQL("CREATE TABLE IF NOT EXISTS " + crossAppUsedTable + " ( "
                    + "`appId` INTEGER NOT NULL, "
                    + "`appName` TEXT, "
                    + "`appStoreUrl` TEXT, "
                    + "PRIMARY KEY(`appId`))");
        } catch (SQLException e) {
            e.printStackTrace();
        }
        try {
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `firebase_contribution` ( " +
                    "`c_id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                    "`entity_id` INTEGER NOT NULL, " +
                    "`category` varchar(255), " +
                    "`imagePath` VARCHAR(255), " +
                    "`videoPath` VARCHAR(255), " +
                    "`audioPath` VARCHAR(255), " +
                    "`post_details` VARCHAR(255), " +
                    "`timestamp` VARCHAR(255), " +
                    "`table_name` VARCHAR(255), " +
                    "`status` INTEGER)");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes its id from nextCategoryId and sets cat_removed and cat_status to 1. cat_status 1
     * makes the category show in getActiveCategories. cat_removed 1 lets refreshCategoryWords
     * delete it once it has no words.
     */
    public void insertCategory(String catName, String catDesc) {
        ContentValues values = new ContentValues();

        values.put(catIdColumn, nextCategoryId());
        values.put(catNameColumn, catName);
        values.put(catDescColumn, catDesc);
        values.put(catRemovedColumn, 1);
        values.put(catStatusColumn, 1);

        try {
            database.insert(categoryTable, null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the two growth columns on one ScoreCard row, matched by id; insertScoreCard leaves them
     * NULL.
     */
    public void updateScoreGrowth(int Id, String growth, int positiveGrowth) {
        ContentValues values = new ContentValues();
        values.put("growth", growth);
        values.put("positiveGrowth", positiveGrowth);
        database.update(scoreCardTable, values, "id" + " = " + Id, null);

    }
    public void ensureInAppDetailTable() {
        // Checks sqlite_master first and creates the table only when that check finds none,
        // logging either outcome.
        boolean tableExists = tableExists("inapp_detail");
        if (!tableExists) {
            System.out.println("inapp_detail : inapp_detail detail table is not exist");
            try {
                database.execSQL("CREATE TABLE IF NOT EXISTS 'inapp_detail' (" + "'order_id' STRING NOT NULL," + "'purchase_token' STRING NOT NULL," + "'product_id' STRING," + "'purchase_time' STRING NOT NULL," + "'expire_time' STRING NOT NULL," + "'is_auto_renewing' INTEGER NOT NULL)");
            } catch (SQLException e) {
                e.printStackTrace();
                System.out.println("inapp_detail : create inapp_detail detail table get SQLException:- " + e);
            } catch (Exception e2) {
                System.out.println("inapp_detail : create inapp_detail detail table get Exception:- " + e2);
            }
        } else {
            System.out.println("inapp_detail : inapp_detail detail table is  exist");
        }
    }
    /**
     * Every row gets status 1 and an AUTOINCREMENT id. getRecentScores and trimScores both order
     * by that id.
     */
    public void insertScoreCard(String quizDate, int firstAttempt, int secondAttempt, int thirdAttempt, int wrongAttempt, int rightAttempt, int totalQues, double weight, double percentage, int quizType) {
        ContentValues values = new ContentValues();
        int status = 1;

        values.put(quizDateColumn, quizDate);
        values.put(firstAttemptColumn, firstAttempt);
        values.put(secondAttemptColumn, secondAttempt);
        values.put(thirdAttemptColumn, thirdAttempt);
        values.put(wrongAttemptColumn, wrongAttempt);
        values.put(rightAttemptColumn, rightAttempt);
        values.put(totalQuesColumn, totalQues);
        values.put(weightColumn, weight);
        values.put(percentageColumn, percentage);
        values.put(quizTypeColumn, quizType);
        values.put(statusColumn, status);
        database.insert(scoreCardTable, null, values);
    }

    public void ensureIsSyncColumn() {
        // When the column is missing it is added with default 0, so every existing row then counts
        // as unsynced for getUnsyncedWordIds.
        if (!hasColumn(catWordsTable, isSyncColumn)) {
            try {
                database.execSQL("alter table " + catWordsTable + " add column " + isSyncColumn + " int(1) default 0");
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    //method to insert categoryItem data in CatWords
    public void insertCatWords(ArrayList _wordIds) {
        StringBuilder wordIds = new StringBuilder();
        String query = "";
        // nextCategoryId() - 1 is the current highest cat_id, so the words go to the newest
        // category, for example the one just made by insertCategory. With max cat_id 3 and ids [7,
        // 9], the loop builds "(3,7) , (3,9) , " and the trailing comma is then cut off. An empty
        // list gives no comma to find, and the delete call throws.
        int categoryId = nextCategoryId() - 1;

        for (int i = 0; i < _wordIds.size(); i++) {
            query = "(" + categoryId + "," + _wordIds.get(i) + ") , ";
            wordIds.append(query);
        }

        // strip the trailing comma after the last value tuple
        wordIds.delete(wordIds.lastIndexOf(","), wordIds.lastIndexOf(""));

        // Only cat_id and word_id are given, so is_sync takes the column default.
        query = "insert into CatWords (cat_id,word_id) values " + wordIds;

        database.execSQL(query);
    }

    public void insertCatWord(int _catId, int _wordId) {
        ContentValues values = new ContentValues();

        values.put(catIdColumn, _catId);
        values.put(wordIdColumn, _wordId);
        // Marks the row synced only when SyncState has a user id at insert time.
        values.put(isSyncColumn, (SyncState.getUserId() != null) ? 1 : 0);

        try {
            database.insert(catWordsTable, null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList getTimelineWordIds() {
        ArrayList<Integer> timelineIds = new ArrayList<>();
        int timelineCategoryId = getTimelineCategoryId();
        // Selects the word ids of the category that getTimelineCategoryId finds by cat_desc.
        String timelineQuery = "select " + wordIdColumn + " from [" + catWordsTable + "] where " + catIdColumn + "=" + timelineCategoryId;
        Cursor cursor = database.rawQuery(timelineQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            timelineIds.add(cursor.getInt(0));
            cursor.moveToNext();
        }
        cursor.close();
        return timelineIds;
    }

    public ArrayList getQuotesWordIds() {
        ArrayList<Integer> quotesIds = new ArrayList<>();
        int quoteCategoryId = getQuotesCategoryId();
        // Selects the word ids of the category that getQuotesCategoryId finds by cat_desc.
        String quoteQuery = "select " + wordIdColumn + " from [" + catWordsTable + "] where " + catIdColumn + "=" + quoteCategoryId;
        Cursor cursor = database.rawQuery(quoteQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            quotesIds.add(cursor.getInt(0));
            cursor.moveToNext();
        }
        cursor.close();
        return quotesIds;
    }

    //method to get words in a category
    public ArrayList getWordsInCategory(int _catId) {
        ArrayList<WordOfTheDay> wordsInCategory = new ArrayList<>();
        String query = "SELECT * FROM CatWords where cat_id=" + _catId;
        Cursor cursor = database.rawQuery(query, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Column 1 of each CatWords row is read as the word id, and WordStore is asked for its
            // name, one lookup per row.
            WordOfTheDay wordItem = new WordOfTheDay(cursor.getInt(1), WordStore.getInstance().getEntityName(cursor.getInt(1)));
            wordsInCategory.add(wordItem);
            cursor.moveToNext();
        }
        cursor.close();
        return wordsInCategory;
    }

    //method to refresh category words against the current word ids
    public void refreshCategoryWords()
    {
        String query = "";

        // Matches cat_name, not cat_desc as getTimelineCategoryId does, and keeps only the first
        // returned row. At most one of the two categories is therefore left out of the remap
        // below, and 0 is used when neither exists.
        query = "select "+catIdColumn+" from "+categoryTable+" where "+catNameColumn+"='Timeline' or "+catNameColumn+"='Quotes'";
        Cursor cursor = database.rawQuery(query,null);

        int timeLineId = 0;
        if(cursor != null && cursor.moveToFirst()) {
            timeLineId = cursor.getInt(0);
        }

        ArrayList<CategoryItem> catWords = new ArrayList<>();
        cursor.close();
        query = "SELECT * FROM "+catWordsTable;
        cursor = database.rawQuery(query, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            CategoryItem catWord = new CategoryItem(cursor.getInt(0),cursor.getInt(1));
            catWords.add(catWord);
            cursor.moveToNext();
        }
        cursor.close();

        //update showfavRefreshList preferences
        if(catWords.size() > 0)
        {
            SharedPreferences.Editor editor = GlobalApplication.preferences.edit();
            editor.putBoolean("showfavRefreshList", true);
            editor.commit();
        }

        for (int i=0;i<catWords.size();i++)
        {
            // replaceWordId and deleteWordById act on every row with that id, including rows in
            // the skipped category. When a word sits in several lists, later entries for the same
            // old id find no rows left to change.
            if(catWords.get(i).getCatId() != timeLineId) {
                /*
                 * Look up a replacement id for the word by its old id first, then by its id.
                 * A found id replaces the stored one; if neither lookup finds one, the word is removed.
                 */
                int newWordId = WordStore.getInstance().getEntityIdByOldId(catWords.get(i).getWordId());
                if (newWordId != 0) {
                    replaceWordId(catWords.get(i).getWordId(), newWordId);
                } else {
                    newWordId = WordStore.getInstance().getEntityIdById(catWords.get(i).getWordId());
                    if (newWordId == 0) {
                        deleteWordById(catWords.get(i).getWordId());
                    } else {
                        replaceWordId(catWords.get(i).getWordId(), newWordId);
                    }
                }
            }
        }

        ArrayList<CategoryItem> activeCategories = new ArrayList<>();
        // Categories are read only after the remap, so their word lists show what survived it.
        cursor = database.rawQuery("SELECT * FROM " + categoryTable + " where [cat_status]=1", null);
        while (cursor.moveToNext()) {
            CategoryItem activeCategory = new CategoryItem(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3));
            activeCategory.setWords(getWordsInCategory(cursor.getInt(0)));
            activeCategories.add(activeCategory);
        }
        cursor.close();
        for (int j = 0; j < activeCategories.size(); j++) {
            CategoryItem category = activeCategories.get(j);
            // Only categories left empty that also have cat_removed 1 are deleted. Categories made
            // by insertCategory have that flag.
            if (category.getWords().size() == 0 && category.getCatRemoved() == 1) deleteCategory(category.getCatId());
        }

    }

    public void deleteWordById(int wordId) {
        try {
            // Removes the word from every category. Errors are printed rather than thrown, unlike
            // in deleteWordRows.
            database.delete(catWordsTable, wordIdColumn + " = ?", new String[]{"" + wordId});
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public void deleteContribution(int cid) {
        // LIKE without wildcards matches a c_id equal to cid, so exactly that contribution row
        // goes.
        database.delete("firebase_contribution", "c_id" + " like '" + cid + "'", null);
    }

    public void deleteCrossApps() {
        try {
            // Empties cross_app but keeps the table, so insertCrossApp can refill it.
            database.execSQL("delete from " + crossAppTable);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteWordRows(int wordId) {
        database.delete(catWordsTable, wordIdColumn + " = " + wordId, null);
    }

    public void deleteInAppDetails() {
        try {
            // A null where clause deletes every purchase row.
            database.delete("`inapp_detail`", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trimScores(int quizType) {
        // Keeps the five highest ids of this quizType, the same window getRecentScores shows. With
        // ids 1 to 8 of one type, rows 1, 2 and 3 are deleted, and other quiz types are untouched.
        String deleteQuery = "DELETE FROM ScoreCard WHERE quizType=" + quizType + " and id NOT IN (SELECT id from ScoreCard WHERE quizType=" + quizType + " ORDER BY [id] DESC LIMIT 5)";
        database.execSQL(deleteQuery);
    }

    public void deleteCategory(int catId) {
        // The category's word rows go before the category row, so no CatWords rows are left
        // pointing at a removed cat_id.
        database.delete(catWordsTable, catIdColumn + " = ?", new String[]{"" + catId});
        database.delete(categoryTable, catIdColumn + " = ?", new String[]{"" + catId});
    }

    //method to remove word from category
    public void removeWordFromCategory(int _catId,int _wordId)
    {
        ContentValues values = new ContentValues();
        values.put(categoryIdColumn, _catId);
        values.put(wordIdColumn, _wordId);

        // Deletes only the row that pairs this category with this word; other lists that hold the
        // word keep it.
        database.delete(catWordsTable, categoryIdColumn + "=" + _catId + " AND " + wordIdColumn + " = " + _wordId,null);
    }

    //method to change category name
    public void renameCategory(int _catId,String _catName)
    {
        ContentValues values = new ContentValues();
        values.put(catNameColumn,_catName);

        // Changes cat_name only. cat_desc, which getQuotesCategoryId and getTimelineCategoryId
        // match, stays as it was.
        database.update(categoryTable,values,catIdColumn + " = "+_catId,null);
    }

    /** The synced app whose news flyer is shown: its flyer address and interval; null when none. */
    public AppDetail getFlyerApp() {
        AppDetail flyer = null;
        Cursor cursor = database.rawQuery("select flyerUrl, flyerInterval from " + crossAppTable
                + " where isFlyer = ? and flyerUrl is not null and flyerUrl != ? limit 1", new String[]{"1", ""});
        if (cursor.moveToFirst()) {
            flyer = new AppDetail();
            flyer.setFlyer(cursor.getString(0));
            flyer.setFlyerInterval(cursor.getInt(1));
        }
        cursor.close();
        return flyer;
    }

    public ArrayList getMoreGamesApps() {
        // The text '1' compared with the INTEGER column is converted by column affinity, so rows
        // with isMoreGames 1 match. queryCrossApps returns them with active featured apps first.
        return queryCrossApps("select * from cross_app where isMoreGames = '1'");
    }

    public ArrayList getCrossAppsUsed() {
        ArrayList<AppListItem> apps = new ArrayList<>();
        try {

            // Columns 0, 1 and 2 are appId, appName and appStoreUrl, in the order
            // createCrossAppTables creates them.
            Cursor cursor = database.rawQuery("select * from " + crossAppUsedTable, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                apps.add(new AppListItem(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return apps;
    }

    public ArrayList getAllWordIds() {
        ArrayList<Integer> arrayList = new ArrayList<>();
        try {
            // One id per word across all categories, favourites included.
            String query = "SELECT distinct word_id FROM CatWords";
            Cursor cursor = database.rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                arrayList.add(cursor.getInt(0));
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    //method to get all active categories
    public ArrayList getActiveCategories()
    {
        ArrayList<CategoryItem> activeCategories = new ArrayList<>();

        // Newest categories come first by cat_id. Categories with no words are left out. Each
        // category costs one CatWords query plus one WordStore name lookup per word.
        String query = "SELECT * FROM "+categoryTable+" where [cat_status]=1  ORDER BY cat_id DESC";

        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ArrayList<WordOfTheDay> categoryWords = getWordsInCategory(cursor.getInt(0));
            if(categoryWords.size() >  0) {
                CategoryItem category = new CategoryItem(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3));
                category.setWords(categoryWords);
                activeCategories.add(category);
            }
            cursor.moveToNext();
        }
        cursor.close();

        return activeCategories;
    }


}
