package app.util;

import android.database.sqlite.SQLiteDatabase;

/**
 * Brings the user tables of StockDatabase up to the current schema: creates the user lists
 * (Category) and their words (CatWords, cat_id 0 holding the favourites) when missing.
 */
public class DatabaseMigrator {
    private static DatabaseMigrator instance;

    public static synchronized DatabaseMigrator getInstance() {
        if (instance == null) {
            instance = new DatabaseMigrator();
        }
        return instance;
    }

    public void migrate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS Category (cat_id INTEGER, cat_name TEXT, cat_desc TEXT, cat_removed INTEGER, cat_status INTEGER)");
        database.execSQL("CREATE TABLE IF NOT EXISTS CatWords (cat_id INTEGER, word_id INTEGER, is_sync int(1) default 0)");
    }
}
