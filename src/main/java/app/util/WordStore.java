/*
 * Reads and updates one SQLite database file whose path comes from GlobalApplication.databasePath,
 * turning rows into WordOfTheDay, TermItem, CardItem and EventData objects or plain lists. Two
 * families of tables are used: entity_master with its category, subcategory map and control
 * tables, and usp_master, whose generic attributeN columns get their meaning per dataset from
 * usp_detail rows. Many usp methods therefore run two queries, first finding the column name in
 * usp_detail and then selecting that column from usp_master. The random pickers set is_used on
 * what they return so it is not drawn again until a reset method clears the flag. When the
 * "ispremium" preference is false, most entity queries also require lite=1.
 */
package app.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.seltavik.ld.dict.archit.GlobalApplication;

import app.data.EventData;
import app.data.TermItem;
import app.data.WordOfTheDay;
import app.model.CardItem;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * All instances share the static database handle, so a method called on an old WordStore object
 * still reads whatever connection openDatabase opened last.
 */
public class WordStore {

    /**
     * Public and mutable; getInstance and renewInstance are the only shown code that assigns it,
     * and both run while holding the class lock.
     */
    public static WordStore instance = null;
    /**
     * The single connection used by every query in the class; it stays null until the first
     * successful openDatabase.
     */
    private static SQLiteDatabase database = null;

    private final String crossPromotionName = "cross_promotion";

    public WordStore() {

    }

    /**
     * Lazily creates the singleton and opens the database on first use; synchronized on the class
     * so two threads cannot both see null and open twice.
     */
    public synchronized static WordStore getInstance() {
        if (instance == null) {
            instance = new WordStore();
            // An SQLException here is printed and swallowed, so the instance is still returned
            // with database unset, and later calls never retry because instance is no longer null.
            try {
                openDatabase();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return instance;
    }

    private static void openDatabase() {
        // openOrCreateDatabase with a null CursorFactory creates an empty file if none exists at
        // the path, so later queries then fail on missing tables rather than here.
        database = SQLiteDatabase.openOrCreateDatabase(GlobalApplication.databasePath, null);
    }

    /**
     * Swaps in a fresh WordStore and a freshly opened connection, for use after the database file
     * has changed on disk; with no instance yet it just falls back to getInstance.
     */
    public synchronized static WordStore renewInstance() {
        if (instance != null) {
            instance = new WordStore();
            // The old handle is kept so it can be closed only after the new one opened; if
            // openDatabase throws, database still points at the old connection and nothing is
            // closed.
            SQLiteDatabase oldDatabase = database;
            try {
                openDatabase();
                // The identity check avoids closing the handle now stored in database, in case the
                // open call hands back the same object.
                if (oldDatabase != null && oldDatabase != database) {
                    oldDatabase.close();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        } else {
            instance = getInstance();
        }
        return instance;
    }

    /**
     * Flags an entity as drawn so the random pickers skip it; the id is passed as a bound
     * argument, and an id with no row updates nothing.
     */
    private void markEntityUsed(int id) {
        ContentValues values = new ContentValues();
        values.put("is_used", 1);
        database.update("entity_master", values, "entity_id=?",
                new String[]{
                        String.valueOf(id)
                });
    }

    /**
     * Same as markEntityUsed but for usp_master rows, keyed by id instead of entity_id.
     */
    private void markUspUsed(int id) {
        ContentValues values = new ContentValues();
        values.put("is_used", 1);
        database.update("usp_master", values, "id=?",
                new String[]{
                        String.valueOf(id)
                });
    }

    /**
     * Returns attribute26 for the row, or null when no row matches; if several rows matched, the
     * loop would leave the last one.
     */
    public String getUspAttribute26(int id) {

        String query = "SELECT attribute26 from [usp_master] WHERE [id]=" + id;
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        String name = null;
        while (!cursor.isAfterLast()) {
            name = cursor.getString(0);
            cursor.moveToNext();
        }
        cursor.close();
        return name;
    }

    /**
     * Unlike getUspAttribute26 there is no row check: with no matching id, reading column 0 after
     * moveToFirst throws, so callers must pass an id that exists.
     */
    public String getAttribute26Raw(int id) {
        String query = "select attribute26 from usp_master where id=" + id;
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        String imageUrl = cursor.getString(0);
        cursor.close();
        return imageUrl;
    }

    /**
     * Returns "" when no row matches; a matching row must hold a non-null attribute26 because trim
     * is called on it directly.
     */
    public String getTrimmedAttribute26(int id) {
        String query = "select attribute26 from usp_master where id=" + id;
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        String imageUrl = "";
        while (!cursor.isAfterLast()) {
            imageUrl = cursor.getString(0).trim();
            cursor.moveToNext();
        }
        cursor.close();
        return imageUrl;
    }

    /**
     * Returns the trimmed image column, or "" both when no row matches and when image is NULL,
     * since the null check skips the assignment.
     */
    public String getEntityImage(int id) {
        String query = "SELECT image from [entity_master] where [entity_id]=" + id;
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        String imageUrl = "";
        while (!cursor.isAfterLast()) {
            if (cursor.getString(0) != null) {
                imageUrl = cursor.getString(0).trim();
            }
            cursor.moveToNext();
        }
        cursor.close();
        return imageUrl;
    }

    /**
     * Keeps only the text before the first "|" and turns tildes into line breaks; for example
     * "a~~b~c|extra" becomes "a", newline, "b", newline, "c".
     */
    public String getEntityDefinition(int id) {

        String query = "Select definition from [entity_master] where entity_id = " + id;
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        String def = "";
        // An absent row or NULL definition leaves def as "", which splits into one empty segment,
        // so the method returns "".
        while (!cursor.isAfterLast()) {
            if (cursor.getString(0) != null) {
                def = cursor.getString(0).trim();
            }
            cursor.moveToNext();
        }

        // The pipe is escaped because split takes a regular expression, where a bare "|" would
        // match the empty string between every character.
        String arr[] = def.split("\\|");

        for (int i = 0; i < arr.length; i++) {
            if (i == 0) {
                // "~~" is replaced before "~" so a double tilde yields one line break; reversing
                // the order would turn it into two.
                def = arr[i].replaceAll("~~", "\n");
                def = def.replaceAll("~", "\n");
            } else {
                continue;
            }
        }

        cursor.close();
        return def;

    }

    /**
     * Returns up to four random ids other than the given one, limited to rows with attribute1 set;
     * fewer rows give a shorter list.
     */
    public ArrayList getRandomUspIds(int id) {

        ArrayList<Integer> uspIds = new ArrayList<>();
        // NOT LIKE compares the id as text, so equal numbers match the pattern and that row is
        // excluded.
        String query = "SELECT id from [usp_master] where [id] NOT LIKE " + id + " and attribute1 NOT NULL ORDER BY random() LIMIT 4";
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            uspIds.add(cursor.getInt(0));
            cursor.moveToNext();
        }
        cursor.close();
        return uspIds;
    }

    /**
     * Finds up to three entities with an image from one random subcategory that differs from the
     * given entity's subcategory, and returns only their ids in random order.
     */
    public ArrayList getRandomRelatedEntityIds(int entityId) {
        ArrayList<Integer> entityIds = new ArrayList<>();
        String query = "";
        // Free users are limited to lite rows; both query texts are otherwise identical.
        if(GlobalApplication.preferences.getBoolean("ispremium", false)) {
             // Inner to outer: the scalar subquery takes one subcategory of the entity, the next
             // picks one other subcategory at random, the IN subquery draws three entities mapped
             // to it, and the outer ORDER BY shuffles them again. If the entity has no map row the
             // scalar is NULL, NOT LIKE NULL is never true, and the result is empty.
             query = "select em.entity_id, em.entity_name , em.image, em.lite from entity_master em " +
                    "where em.entity_id in (SELECT distinct em.entity_id from [entity_master] as em, entity_subcategory_map as map WHERE " +
                    "em.entity_id=map.entity_id and " +
                    "em.image NOT NULL and " +
                    "map.subcategory_id in (Select subcategory_id from [entity_subcategory_map] where [subcategory_id] NOT LIKE (Select subcategory_id from [entity_subcategory_map] where [entity_id]=" + entityId + ")" +
                    "ORDER BY random() LIMIT 1) " +
                    "ORDER BY random() LIMIT 3 )" +
                    "ORDER BY random()";
        }else {
            query = "select em.entity_id, em.entity_name , em.image, em.lite from entity_master em " +
                    "where em.entity_id in (SELECT distinct em.entity_id from [entity_master] as em, entity_subcategory_map as map WHERE " +
                    "em.entity_id=map.entity_id and " +
                    "em.image NOT NULL and " +
                    "em.lite=1 and " +
                    "map.subcategory_id in (Select subcategory_id from [entity_subcategory_map] where [subcategory_id] NOT LIKE (Select subcategory_id from [entity_subcategory_map] where [entity_id]=" + entityId + ")" +
                    "ORDER BY random() LIMIT 1) " +
                    "ORDER BY random() LIMIT 3 )" +
                    "ORDER BY random()";
        }
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            entityIds.add(cursor.getInt(0));
            cursor.moveToNext();
        }
        cursor.close();
        return entityIds;
    }


    /**
     * Up to three random entity ids, excluding the given id by the same text-based NOT LIKE test
     * as getRandomUspIds; no premium or is_used filter applies here.
     */
    public ArrayList getRandomEntityIds(int id) {

        ArrayList<Integer> entityIds = new ArrayList<>();
        String query = "select entity_id from [entity_master] where entity_id NOT LIKE " + id + " ORDER BY random() limit 3";
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            entityIds.add(cursor.getInt(0));
            cursor.moveToNext();
        }
        cursor.close();
        return entityIds;
    }

    /**
     * Splits the definition on "|" and returns the last of its first three segments whose text is
     * not the word "null"; for example "a|b~~c|null" gives "b", two line breaks, "c", because
     * segment 2 is skipped and segment 1 overrides segment 0.
     */
    public String getEntityDefinitionPart(int id, String appType) {

        String query = "select [definition] from entity_master where entity_id = " + id;
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        String def = "";

        while (!cursor.isAfterLast()) {
            if (cursor.getString(0) != null) {
                def = cursor.getString(0).trim();
            }
            cursor.moveToNext();
        }

        String arr[] = def.split("\\|");

        // Segments after the third are ignored by the continue branch, so "a|b|c|d" yields "c".
        for (int i = 0; i < arr.length; i++) {
            if (i == 0) {
                def = arr[i].replaceAll("~~", "\n");
                def = def.replaceAll("~", "\n");
            } else if (i == 1) {
                // A literal "null" text segment, compared ignoring case and surrounding spaces,
                // leaves the previous segment's result in place; an empty middle segment is not
                // skipped and replaces the result with "".
                if (arr[i] != null && !arr[i].trim().equalsIgnoreCase("null")) {
                    // Here "~" is replaced first, so no "~~" remains afterwards and a double tilde
                    // becomes two line breaks, unlike segment 0 where it becomes one.
                    def = arr[i].replaceAll("~", "\n");
                    def = def.replaceAll("~~", "\n");
                }
            } else if (i == 2) {
                if (arr[i] != null && !arr[i].trim().equalsIgnoreCase("null")) {
                    def = arr[i].replaceAll("~", "\n");
                    def = def.replaceAll("~~", "\n");
                }
            } else {
                continue;
            }
        }

        cursor.close();
        return def;

    }

    /**
     * Two steps: the first usp_detail row labelled 'Name' gives the usp_master column holding
     * names, then that column is read for the id and capitalized.
     */
    public String getUspName(int id) {
        Cursor cursor = database.rawQuery("select attribute_name from usp_detail where attribute_value = 'Name'", null);
        cursor.moveToFirst();
        // No check for an empty result in either query, so both a missing 'Name' label and a
        // missing id throw when column 0 is read.
        String nameKey = cursor.getString(0);
        cursor.close();
        String query = "select " + nameKey + " from usp_master where id = " + id;
        cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        String attrName = capitalize(cursor.getString(0));
        cursor.close();
        return attrName;
    }

    /**
     * Returns null when no entity matches; the value is not trimmed or capitalized.
     */
    public String getScientificName(int id) {

        String query = "SELECT scientific_name FROM [entity_master] WHERE [entity_id]=" + id;
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        String scientific_name = null;
        while (!cursor.isAfterLast()) {
            scientific_name = cursor.getString(0);
            cursor.moveToNext();
        }
        cursor.close();
        return scientific_name;
    }

    /**
     * Word-start search over entity names, excluding the 'Quotes' category, sorted ignoring case;
     * the offset argument caps the row count rather than skipping rows.
     */
    public ArrayList searchEntities(String query, int offset) {
        ArrayList<WordOfTheDay> list = new ArrayList<>();
        String[] args = null;

        if (query != null && !query.equalsIgnoreCase("")) {
            query = query.replaceAll(",", ",");
            // The pattern "% term%" is matched against the name with a space prepended, so the
            // term must begin a word: "app" finds "Apple pie" and "Red apple" but not "Snapple".
            // SQLite LIKE ignores ASCII case by default.
            args = new String[]{"% " + query + "%"};
            // collate nocase applies to the category comparison before it, so 'quotes' in any
            // letter case is excluded too.
            query = "select distinct entity_id,entity_name, lite from [entity_master]  where entity_category != 'Quotes' collate nocase " + " and ' '||entity_name like ?";
        } else {
            query = "select distinct entity_id,entity_name, lite from [entity_master]  where entity_category != 'Quotes' collate nocase ";
        }

        query = query + " order by lower(entity_name) ";
        // With offset 25 the query ends in "limit 25" and returns at most 25 rows from the start;
        // zero or negative means no limit.
        if (offset > 0) {
            query = query + " limit " + offset;
        }

        System.out.println( "Search query:" + query);
        // Any query failure is printed and the list built so far is returned, so callers get an
        // empty or partial list instead of an exception.
        try {
            Cursor cursor = database.rawQuery(query, args);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // Results carry no image (null) and the lite flag from column 2, with the name
                // capitalized.
                list.add(new WordOfTheDay(cursor.getInt(0), capitalize(cursor.getString(1)), null, cursor.getInt(2)));
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Same word-start search as searchEntities, optionally narrowed to the categories that
     * getCategoryObjectsByFilter returns for the filter type.
     */
    public ArrayList searchEntitiesByCategory(String searchText, int selectedFilterType, int offset) {
        ArrayList<WordOfTheDay> list = new ArrayList<>();
        String[] args = null;

        String query = "select distinct entity_id,entity_name, lite from [entity_master]  where entity_category != 'Quotes' collate nocase ";

        if (searchText != null && !searchText.equalsIgnoreCase("")) {
            searchText = searchText.replaceAll(",", ",");
            args = new String[]{"% " + searchText + "%"};
            query = "select distinct entity_id,entity_name, lite from [entity_master]  where entity_category != 'Quotes' collate nocase " + " and ' '||entity_name like ?";
        }

        // 16 means no category filter
        if (selectedFilterType != 16) {
            // Filter types 13, 14 and 15 select vegan, veg and non-veg categories; any other value
            // except 16 returns every category, which still restricts results to entities whose
            // category appears in the category table.
            ArrayList<CardItem> cardItems = getCategoryObjectsByFilter(selectedFilterType);
            // An empty category list adds no clause, so results then fall back to the unfiltered
            // search.
            if (cardItems != null && cardItems.size() > 0) {
                StringBuilder categoryFilters = new StringBuilder("");
                for (int i = 0; i < cardItems.size(); i++) {
                    if (i > 0) {
                        categoryFilters.append(",");
                    }
                    categoryFilters.append("'");
                    // Names are lowercased on both sides, since the clause compares against
                    // lower(entity_category), making the match ignore case.
                    categoryFilters.append(cardItems.get(i).getName().toLowerCase());
                    categoryFilters.append("'");
                }

                query += " and lower(entity_category) in (" + categoryFilters.toString() + ")";
            }
        }

        query = query + " order by lower(entity_name) ";
        if (offset > 0) {
            query = query + " limit " + offset;
        }

        System.out.println( "Search query:" + query);
        try {
            Cursor cursor = database.rawQuery(query, args);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                list.add(new WordOfTheDay(cursor.getInt(0), capitalize(cursor.getString(1)), null, cursor.getInt(2)));
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Builds a detail record for one entity: the control table decides which entity_master columns
     * to show and with what labels, and each non-blank column becomes one label in items and one
     * value in tags.
     */
    public WordOfTheDay getEntityDetail(int id) {

        ArrayList<String> hVal = new ArrayList<>();
        ArrayList<String> hKey = new ArrayList<>();

        // hKey holds column names and hVal the display labels, in order_sequence order; the two
        // lists stay index-aligned for the loops below.
        String query = "select attribute_name , name_to_show from control where is_used = 1 order by order_sequence";
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            hKey.add(cursor.getString(0));
            hVal.add(cursor.getString(1));
            cursor.moveToNext();
        }
        cursor.close();

        WordOfTheDay wordOfTheDay = null;

        StringBuilder query2 = new StringBuilder();
        // Produces "[col1] ,[col2] " with the columns bracket-quoted; the control table needs at
        // least one used row, otherwise the select list ends in a bare comma and the query fails.
        for (int i = 0; i < hKey.size(); i++) {
            if (i < hKey.size() - 1) {
                query2.append("[" + hKey.get(i) + "] ,");
            } else {
                query2.append("[" + hKey.get(i) + "] ");
            }
        }
        // group by entity_id collapses the result to at most one row for this single id, so the
        // first-row branch below is the one that runs.
        query = "select entity_id , entity_name , image , lite , " + query2 + " from entity_master  where entity_id in (" + id + ") group by entity_id";
        cursor = database.rawQuery(query, null);
        cursor.moveToFirst();


        ArrayList<String> keys = null;
        ArrayList<String> values = null;
        while (!cursor.isAfterLast()) {
            // The record is created from the first row only; if no row matches, the loop never
            // runs and null is returned.
            if (cursor.isFirst()) {

                wordOfTheDay = new WordOfTheDay(cursor.getInt(0), capitalize(cursor.getString(1)), cursor.getString(2), cursor.getInt(3));
                keys = new ArrayList<>();
                values = new ArrayList<>();

                for (int i = 0; i < hKey.size(); i++) {
                    String value = cursor.getString(cursor.getColumnIndex(hKey.get(i)));
                    // NULL and whitespace-only values are dropped along with their label, so keys
                    // and values keep equal length.
                    if (value == null || (value != null && value.trim().equalsIgnoreCase(""))) {
                        continue;
                    } else {
                        keys.add(capitalize(hVal.get(i)));
                        values.add(value);
                        // Only the text before the first "|" is kept, then "~~" and "~" become
                        // line breaks; for example "Red|Blue" shows as "Red" and "one~~two" as
                        // "one", newline, "two".
                        if (value.contains("|")) {
                            String arr[] = value.split("\\|");
                            for (int j = 0; j < arr.length; j++) {
                                if (j == 0) {
                                    value = arr[j].replaceAll("~~", "\n");
                                    values.set(values.size() - 1, value.replaceAll("~", "\n"));
                                }
                            }
                        } else {
                            value = value.replaceAll("~~", "\n");
                            values.set(values.size() - 1, value.replaceAll("~", "\n"));
                        }
                    }
                }
            } else {
                for (int i = 0; i < hKey.size(); i++) {
                    String value = cursor.getString(cursor.getColumnIndex(hKey.get(i)));
                    if (value == null || (value != null && value.trim().equalsIgnoreCase(""))) {
                        continue;
                    } else {
                        keys.add(capitalize(hVal.get(i)));
                        values.add(value);
                        if (keys.get(i).equalsIgnoreCase("ceo image")) {
                            wordOfTheDay.setSubtitle(value);
                        } else {
                            keys.set(keys.size() - 1, capitalize(keys.get(i)));
                            value = value.replaceAll("~~", "\n");
                            values.set(values.size() - 1, value.replaceAll("~", "\n"));
                        }
                    }
                }
            }
            // Items and tags are attached only once the last row has been processed, which with
            // one row is right after the first-row branch.
            if (cursor.isLast()) {
                wordOfTheDay.setItems(keys);
                wordOfTheDay.setTags(values);
            }
            cursor.moveToNext();
        }
        cursor.close();

        return wordOfTheDay;
    }

    /**
     * Same assembly as getEntityDetail, but only control columns with mock_key = 0 are shown and
     * the entity name is kept as stored, without capitalize.
     */
    public WordOfTheDay getSingleTermDetail(int id) {

        ArrayList<String> hVal = new ArrayList<>();
        ArrayList<String> hKey = new ArrayList<>();

        // is_used = 1 keeps only enabled control rows, and mock_key = 0 leaves out those reserved
        // for getMockEntityDetail.
        String query = "select attribute_name , name_to_show from control  where is_used = 1 and mock_key = 0  order by order_sequence";
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            hKey.add(cursor.getString(0));
            hVal.add(cursor.getString(1));
            cursor.moveToNext();
        }
        cursor.close();

        WordOfTheDay wordOfTheDay = null;

        StringBuilder query2 = new StringBuilder();
        for (int i = 0; i < hKey.size(); i++) {
            if (i < hKey.size() - 1) {
                query2.append("[" + hKey.get(i) + "] ,");
            } else {
                query2.append("[" + hKey.get(i) + "] ");
            }
        }
        System.out.println("getSingleTermDetailForExpandableLV: " + " " + query2);
        // Uses distinct instead of group by, so a single id yields one row as long as entity_id
        // identifies one row.
        query = "select distinct entity_id , entity_name , image , lite , " + query2 + " from entity_master  where entity_id in (" + id + ")";
        System.out.println("getSingleTermDetailForExpandableLV: " + " " + query);
        cursor = database.rawQuery(query, null);
        cursor.moveToFirst();


        ArrayList<String> keys = null;
        ArrayList<String> values = null;
        while (!cursor.isAfterLast()) {
            // A missing entity leaves wordOfTheDay null, which is what the method returns.
            if (cursor.isFirst()) {

                wordOfTheDay = new WordOfTheDay(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3));
                keys = new ArrayList<>();
                values = new ArrayList<>();

                for (int i = 0; i < hKey.size(); i++) {
                    String value = cursor.getString(cursor.getColumnIndex(hKey.get(i)));
                    // Blank values are skipped with their label, keeping items and tags aligned.
                    if (value == null || (value != null && value.trim().equalsIgnoreCase(""))) {
                        continue;
                    } else {
                        keys.add(capitalize(hVal.get(i)));
                        values.add(value);
                        // Same segment and tilde handling as in getEntityDetail.
                        if (value.contains("|")) {
                            String arr[] = value.split("\\|");
                            for (int j = 0; j < arr.length; j++) {
                                if (j == 0) {
                                    value = arr[j].replaceAll("~~", "\n");
                                    values.set(values.size() - 1, value.replaceAll("~", "\n"));
                                }
                            }
                        } else {
                            value = value.replaceAll("~~", "\n");
                            values.set(values.size() - 1, value.replaceAll("~", "\n"));
                        }
                    }
                }
            } else {
                for (int i = 0; i < hKey.size(); i++) {
                    String value = cursor.getString(cursor.getColumnIndex(hKey.get(i)));
                    if (value == null || (value != null && value.trim().equalsIgnoreCase(""))) {
                        continue;
                    } else {
                        keys.add(capitalize(hVal.get(i)));
                        values.add(value);
                        if (keys.get(i).equalsIgnoreCase("ceo image")) {
                            wordOfTheDay.setSubtitle(value);
                        } else {
                            keys.set(keys.size() - 1, capitalize(keys.get(i)));
                            value = value.replaceAll("~~", "\n");
                            values.set(values.size() - 1, value.replaceAll("~", "\n"));
                        }
                    }
                }
            }
            if (cursor.isLast()) {
                wordOfTheDay.setItems(keys);
                wordOfTheDay.setTags(values);
            }
            cursor.moveToNext();
        }
        cursor.close();

        return wordOfTheDay;
    }

    /**
     * Detail record built from the control columns marked mock_key = 1; unlike the other two
     * detail methods, is_used is not checked for these rows.
     */
    public WordOfTheDay getMockEntityDetail(int id) {

        ArrayList<String> hVal = new ArrayList<>();
        ArrayList<String> hKey = new ArrayList<>();

        String query = "select attribute_name , name_to_show from control where mock_key = 1 order by order_sequence";
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            hKey.add(cursor.getString(0));
            hVal.add(cursor.getString(1));
            cursor.moveToNext();
        }
        cursor.close();

        WordOfTheDay wordOfTheDay = null;

        StringBuilder query2 = new StringBuilder();
        for (int i = 0; i < hKey.size(); i++) {
            if (i < hKey.size() - 1) {
                query2.append("[" + hKey.get(i) + "] ,");
            } else {
                query2.append("[" + hKey.get(i) + "] ");
            }
        }
        // Same select list construction as getEntityDetail, so at least one mock_key control row
        // must exist for the query to be valid.
        query = "select distinct entity_id , entity_name , image , lite , " + query2 + " from entity_master  where entity_id in (" + id + ")";
        cursor = database.rawQuery(query, null);
        cursor.moveToFirst();


        ArrayList<String> keys = null;
        ArrayList<String> values = null;
        while (!cursor.isAfterLast()) {
            // A missing entity returns null; the first row builds the record with a capitalized
            // name.
            if (cursor.isFirst()) {

                wordOfTheDay = new WordOfTheDay(cursor.getInt(0), capitalize(cursor.getString(1)), cursor.getString(2), cursor.getInt(3));
                keys = new ArrayList<>();
                values = new ArrayList<>();

                for (int i = 0; i < hKey.size(); i++) {
                    String value = cursor.getString(cursor.getColumnIndex(hKey.get(i)));
                    // Blank values are dropped together with their label, so items and tags stay
                    // the same length.
                    if (value == null || (value != null && value.trim().equalsIgnoreCase(""))) {
                        continue;
                    } else {
                        keys.add(capitalize(hVal.get(i)));
                        values.add(value);
                        if (value.contains("|")) {
                            String arr[] = value.split("\\|");
                            for (int j = 0; j < arr.length; j++) {
                                if (j == 0) {
                                    value = arr[j].replaceAll("~~", "\n");
                                    values.set(values.size() - 1, value.replaceAll("~", "\n"));
                                }
                            }
                        } else {
                            value = value.replaceAll("~~", "\n");
                            values.set(values.size() - 1, value.replaceAll("~", "\n"));
                        }
                    }
                }
            } else {
                for (int i = 0; i < hKey.size(); i++) {
                    String value = cursor.getString(cursor.getColumnIndex(hKey.get(i)));
                    if (value == null || (value != null && value.trim().equalsIgnoreCase(""))) {
                        continue;
                    } else {
                        keys.add(capitalize(hVal.get(i)));
                        values.add(value);
                        if (keys.get(i).equalsIgnoreCase("ceo image")) {
                            wordOfTheDay.setSubtitle(value);
                        } else {
                            keys.set(keys.size() - 1, capitalize(keys.get(i)));
                            value = value.replaceAll("~~", "\n");
                            values.set(values.size() - 1, value.replaceAll("~", "\n"));
                        }
                    }
                }
            }
            if (cursor.isLast()) {
                wordOfTheDay.setItems(keys);
                wordOfTheDay.setTags(values);
            }
            cursor.moveToNext();
        }
        cursor.close();

        return wordOfTheDay;
    }

    /**
     * Draws one random usp row that has attribute26 and is not yet used, marks it used, and
     * returns its id, or 0 when every such row has been drawn.
     */
    public int getRandomUnusedUsp(int mode, int parentId) {
        String query = "SELECT id from [usp_master] where [attribute26] NOT NULL and [is_used]=0 ORDER BY random() LIMIT 1";
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        int uspId = 0;
        while (!cursor.isAfterLast()) {
            uspId = cursor.getInt(0);
            cursor.moveToNext();
        }
        cursor.close();

        // The positive test treats 0 as "nothing found", which assumes usp ids start above zero.
        if (uspId > 0) {
            markUspUsed(uspId);
        }
        return uspId;
    }

    /**
     * Capitalized attribute1 of the row; returns "" both when no row matches and when the value is
     * NULL, since capitalize turns null into "".
     */
    public String getAttribute1Name(int uspId) {
        String query = "select attribute1 from usp_master where id = " + uspId;
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        String attr1 = "";
        while (!cursor.isAfterLast()) {
            attr1 = capitalize(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();
        return attr1;
    }

    /**
     * Draws one unused entity that has a definition, marks it used and returns its id, or 0 when
     * none remain; resetEntityUsed makes all entities drawable again.
     */
    public int getRandomUnusedEntity() {

        String query = "select entity_id from [entity_master] where [is_used]=0 and definition is not null ORDER BY random() LIMIT 1";
        // For free users the lite=1 condition narrows the pool, so the pool runs out sooner.
        if (!GlobalApplication.preferences.getBoolean("ispremium", false)) {
            query = "select entity_id from [entity_master] where [is_used]=0 and definition is not null and lite=1 ORDER BY random() LIMIT 1";
        }
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        int entId = 0;
        while (!cursor.isAfterLast()) {
            entId = cursor.getInt(0);
            cursor.moveToNext();
        }
        cursor.close();
        if (entId > 0) {
            markEntityUsed(entId);
        }
        return entId;
    }

    /**
     * Same draw as getRandomUnusedEntity, limited to the given category names; the list is
     * rendered as "'A' ,'B'" inside the IN clause.
     */
    public int getRandomGameEntity(ArrayList<String> cards) {

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < cards.size(); i++) {
            if (i == cards.size() - 1) {
                builder.append("'" + cards.get(i) + "'");
            } else {
                builder.append("'" + cards.get(i) + "' ,");
            }
        }
        // Category names are compared exactly as given, without lowercasing.
        String query = "select entity_id from [entity_master] where is_used=0 and definition is not null and entity_category in (" + builder + ") ";
        if (!GlobalApplication.preferences.getBoolean("ispremium", false)) {
            query += " and lite=1 ";
        }
        query += " ORDER BY random() LIMIT 1";
        System.out.println("Game select qry:" + query);
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        int entId = 0;
        while (!cursor.isAfterLast()) {
            entId = cursor.getInt(0);
            cursor.moveToNext();
        }
        cursor.close();
        if (entId > 0) {
            markEntityUsed(entId);
        }
        return entId;
    }

    /**
     * Draws one unused entity with an image and marks it used; licensedImage == 1 switches to
     * image_hd rows and, in that case, skips the lite restriction even for free users.
     */
    public int getRandomImageEntity(int licensedImage, int parentId) {

        String query = " SELECT entity_id from [entity_master] where [image] NOT NULL and [is_used]=0 ORDER BY random() LIMIT 1";
        if (licensedImage == 1) {
            query = "SELECT entity_id from [entity_master] where [image] NOT NULL and [is_used]=0 and [image_hd]=1 ORDER BY random() LIMIT 1";
        } else if (!GlobalApplication.preferences.getBoolean("ispremium", false)) {
            query = " SELECT entity_id from [entity_master] where [image] NOT NULL and [is_used]=0 and lite=1 ORDER BY random() LIMIT 1";
        }
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        int entIds = 0;
        while (!cursor.isAfterLast()) {
            entIds = cursor.getInt(0);
            cursor.moveToNext();
        }
        cursor.close();
        // Returns 0 without touching any row when nothing is left to draw.
        if (entIds > 0) {
            markEntityUsed(entIds);
        }
        return entIds;
    }

    /**
     * Draws one unused entity with an image, optionally limited to categories; a null or empty
     * list means any category.
     */
    public int getRandomTimeAttackEntity(ArrayList<String> cards) {

        StringBuilder builder = new StringBuilder();

        String query = "select entity_id from [entity_master] where [image] NOT NULL and is_used=0 ";

        if (cards != null && cards.size() > 0) {
            for (int i = 0; i < cards.size(); i++) {
                if (i > 0) {
                    builder.append(", ");
                }
                builder.append("'" + cards.get(i) + "'");
            }
            query = "select entity_id from [entity_master] where [image] NOT NULL and is_used=0  and entity_category in (" + builder + ")";
        }
        // The lite condition is appended after either query form, so it applies with or without
        // the category clause.
        if (!GlobalApplication.preferences.getBoolean("ispremium", false)) {
            query += " and lite=1";
        }
        query += " ORDER BY random() LIMIT 1";

        System.out.println("time attck query:" + query);

        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        int entIds = 0;
        while (!cursor.isAfterLast()) {
            entIds = cursor.getInt(0);
            cursor.moveToNext();
        }
        cursor.close();
        if (entIds > 0) {
            markEntityUsed(entIds);
        }
        return entIds;
    }

    /**
     * Looks up which usp_master column is labelled as the name, optionally within the dataset
     * named by tag, then returns that column's raw value for the id, or null when no row matches.
     */
    public String getUspNameValue(int id, String tag) {
        String query = "";
        if (tag != null && !tag.equalsIgnoreCase("")) {
            // The two LIKE terms are redundant for ASCII since SQLite LIKE already ignores case;
            // the parentheses keep the OR from escaping the dataset condition.
            query = "select attribute_name from usp_detail where ( attribute_value like 'Name' or attribute_value like 'name' ) and dataset_name = '" + tag + "'";
        } else {
            query = "select attribute_name from usp_detail where attribute_value like 'Name' or attribute_value like 'name' ";
        }
        Cursor cursor = database.rawQuery(query, null);

        String nameKey = "";
        // Only the first labelled row is used, and a NULL attribute_name leaves nameKey as "".
        if (cursor != null && cursor.moveToFirst()) {
            if (cursor.getString(0) != null)
                nameKey = cursor.getString(0);
        }

        if (cursor != null) {
            cursor.close();
        }
        if (tag != null && !tag.equalsIgnoreCase("")) {
            // With a tag, the row must also belong to that dataset, so an id from another dataset
            // gives null.
            query = "select " + nameKey + " from usp_master where id=" + id + " and dataset_name = '" + tag + "'";
        } else {
            query = "select " + nameKey + " from usp_master where id=" + id;
        }
        cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        String attrName = null;
        while (!cursor.isAfterLast()) {
            attrName = cursor.getString(0);
            cursor.moveToNext();
        }
        cursor.close();
        return attrName;
    }

    /**
     * Returns the values of every enabled attribute column of one usp row, in usp_detail sequence
     * order; each index lines up with getUspValues called with the same tag, as both filter and
     * order the same way.
     */
    public ArrayList getUspRow(int id, String tag) {

        ArrayList<String> usp_attribute = new ArrayList<>();

        String query = "select attribute_name from usp_detail where is_used=1";
        if (tag != null && !tag.equalsIgnoreCase("")) {
            query = "select attribute_name from usp_detail where is_used=1 and dataset_name = '" + tag + "'" + "ORDER BY [sequence] ";
        } else {
            query = "select attribute_name from usp_detail where is_used=1 ORDER BY [sequence]";
        }

        Cursor cursor = database.rawQuery(query, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            usp_attribute.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();

        // ArrayList.toString renders ["attribute1", "attribute4"] as "[attribute1, attribute4]",
        // and stripping the brackets leaves the column list "attribute1, attribute4".
        query = "select " + usp_attribute.toString().replace("[", "").replace("]", "") + " from usp_master where id=" + id;
        if (tag != null && !tag.equalsIgnoreCase("")) {
            query = "select " + usp_attribute.toString().replace("[", "").replace("]", "")
                    + " from usp_master where id=" + id + " and dataset_name = '" + tag + "'";
        }
        cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        ArrayList<String> values = new ArrayList<>();
        while (!cursor.isAfterLast()) {
            // Reads one value per enabled column for each matching row; with one matching id that
            // is exactly one value per column.
            for (int i = 0; i < usp_attribute.size(); i++) {
                values.add(cursor.getString(i));
            }
            cursor.moveToNext();
        }
        cursor.close();

        return values;

    }

    /**
     * Finds the column labelled 'image', optionally within the tag's dataset, and returns its
     * value for the id; returns null when no such label exists or no row matches.
     */
    public String getUspImage(int id, String tag) {
        String query = "";
        if (tag != null && !tag.equalsIgnoreCase("")) {
            query = "select attribute_name from usp_detail where (attribute_value like 'image' ) and dataset_name = '" + tag + "'";
        } else {
            query = "select attribute_name from usp_detail where attribute_value like 'image' ";
        }
        Cursor cursor = database.rawQuery(query, null);

        String imageKey = "";
        if (cursor != null && cursor.moveToFirst()) {
            if (cursor.getString(0) != null)
                imageKey = cursor.getString(0);
        }

        String imageURL = null;
        // An empty imageKey means no image label was found, so the second query is skipped and
        // null is returned.
        if (!imageKey.equalsIgnoreCase("")) {
            if (tag != null && !tag.equalsIgnoreCase("")) {
                query = "select " + imageKey + " from usp_master where id=" + id + " and dataset_name = '" + tag + "'";
            } else {
                query = "select " + imageKey + " from usp_master where id=" + id;
            }
            System.out.println("flags image query :- " + query);
            cursor = database.rawQuery(query, null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                imageURL = cursor.getString(0);
                cursor.moveToNext();
            }
            cursor.close();
        }

        return imageURL;

    }

    /**
     * Display labels of the enabled usp attributes in sequence order, the index-matched headings
     * for the values from getUspRow.
     */
    public ArrayList getUspValues(String tag) {

        ArrayList<String> usp_attribute = new ArrayList<>();
        String query = "select attribute_value from usp_detail where [is_used]=1 ORDER BY [sequence]";
        if (tag != null && !tag.equalsIgnoreCase("")) {
            query = "select attribute_value from usp_detail where [is_used]=1  and dataset_name = '" + tag + "' ORDER BY [sequence]";
        }
        Cursor cursor = database.rawQuery(query, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            usp_attribute.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();

        return usp_attribute;

    }

    /**
     * Ids of every row in a dataset, sorted by that dataset's name column as determined by its
     * 'Name' label in usp_detail.
     */
    public ArrayList getUspIdsOrdered(String dataset) {
        ArrayList<Integer> list = new ArrayList<>();
        String nameKey = "";

        String query = "select attribute_name from usp_detail" + " where " + "dataset_name = '" + dataset + "'" + " and attribute_value = 'Name'";
        Cursor cursor = database.rawQuery(query, null);

        // The dataset must have a 'Name' label, since an empty cursor throws when column 0 is
        // read.
        if (cursor != null) {
            cursor.moveToFirst();
            nameKey = cursor.getString(0);
            cursor.close();
        }

        query = "select id from usp_master where dataset_name = '" + dataset + "' order by " + nameKey;
        cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            list.add(cursor.getInt(0));
            cursor.moveToNext();
        }
        cursor.close();


        return list;
    }

    /**
     * Substring search on attribute4: the pattern "%term%" has no leading space, so matches may
     * start inside a word.
     */
    public ArrayList<TermItem> searchUspByAttribute4(String query) {

        ArrayList<TermItem> list = new ArrayList<>();

        String[] args = new String[]{"%" + query + "%"};
        query = "select * from [usp_master] where attribute4 like ?";

        Cursor cursor = database.rawQuery(query, args);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Reads columns by position from select *, so the TermItem fields depend on the
            // physical column order of usp_master, skipping column 1.
            list.add(new TermItem(cursor.getInt(0), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5)));
            cursor.moveToNext();
        }
        cursor.close();

        return list;
    }

    /**
     * Raw entity name, not capitalized; "" when no entity matches.
     */
    public String getEntityName(int entityId) {
        String entName = "";

        String query = "select entity_name from entity_master where entity_id = " + entityId;
        Cursor cursor = database.rawQuery(query, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            entName = cursor.getString(0);
            cursor.moveToNext();
        }
        cursor.close();
        return entName;
    }

    /**
     * One CardItem per category row, built from the first column, in order_sequence order.
     */
    public ArrayList<CardItem> getCategoryObjects() {

        ArrayList<CardItem> cardItems = new ArrayList<>();
        Cursor cursor = database.rawQuery("select * from [category]" + " order by [order_sequence]", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            cardItems.add(new CardItem(cursor.getString(0)));
            cursor.moveToNext();
        }
        cursor.close();
        return cardItems;
    }

    /**
     * Raw category of the entity, or "" when no entity matches.
     */
    public String getEntityCategory(int entityId) {
        String entCategory = "";

        String query = "select entity_category from entity_master where entity_id = " + entityId;
        Cursor cursor = database.rawQuery(query, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            entCategory = cursor.getString(0);
            cursor.moveToNext();
        }
        cursor.close();
        return entCategory;
    }

    /**
     * Maps 13 to vegan, 14 to veg and 15 to non-veg categories; any other type leaves the filter
     * as a single space, returning all categories.
     */
    public ArrayList<CardItem> getCategoryObjectsByFilter(int filterType) {

        ArrayList<CardItem> cardItems = new ArrayList<>();
        String filter = " ";

        switch (filterType) {
            case 13:
                filter = " where is_vegan = 1 ";
                break;
            case 14:
                filter = " where is_veg = 1 ";
                break;
            case 15:
                filter = " where is_nonveg = 1 ";
                break;
        }
        String query = "select * from [category] " + filter + " order by [order_sequence]";
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            cardItems.add(new CardItem(cursor.getString(0)));
            cursor.moveToNext();
        }
        cursor.close();
        return cardItems;
    }

    /**
     * Random attribute1 from a different usp row; uppercasing first means the result is fully
     * uppercase, since capitalize then changes nothing.
     */
    public String getRandomAttribute1(int id) {
        String query = "select attribute1 from usp_master where id!=" + id + " and attribute1 NOT NULL order by random() limit 1";
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        String attr1 = "";
        while (!cursor.isAfterLast()) {
            // A NULL here cannot occur because the query requires attribute1 NOT NULL.
            attr1 = capitalize(cursor.getString(0).toUpperCase());
            cursor.moveToNext();
        }
        cursor.close();
        return attr1;
    }

    /**
     * Every distinct attribute4 value, including NULL if present, in no stated order.
     */
    public ArrayList getDistinctAttribute4() {

        ArrayList<String> attribute4s = new ArrayList<>();
        String query = "select DISTINCT attribute4 from [usp_master]";
        Cursor cursor = database.rawQuery(query, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            attribute4s.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();
        return attribute4s;

    }

    /**
     * attribute1 of the given id, fully uppercased, or "" when the row is missing or its
     * attribute1 is NULL.
     */
    public String getAttribute1(int id) {
        String query = "select attribute1 from usp_master where id=" + id + " and attribute1 NOT NULL";
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        String attr1 = "";
        while (!cursor.isAfterLast()) {
            attr1 = capitalize(cursor.getString(0).toUpperCase());
            cursor.moveToNext();
        }
        cursor.close();
        return attr1;
    }

    /**
     * Makes the entity visible to free users by setting its lite flag.
     */
    public void markEntityLite(int entityId) {

        String query = "UPDATE entity_master SET [lite]=1 WHERE [entity_id]=" + entityId;
        database.execSQL(query);
    }

    /**
     * Entities for the given ids, name-sorted by SQLite's default case-sensitive comparison; names
     * are not capitalized and a null or empty list returns an empty list without querying.
     */
    public ArrayList<WordOfTheDay> getEntitiesByIds(ArrayList<Integer> ids) {

        ArrayList<WordOfTheDay> list = new ArrayList<>();

        if (ids != null && ids.size() > 0) {

            StringBuilder query = new StringBuilder("");
            for (int i = 0; i < ids.size(); i++) {
                if (i > 0) {
                    query.append(",");
                }
                // Ids are Integers joined by commas, so for [3, 8] the clause becomes "in (3,8)";
                // ids with no row are silently absent from the result.
                query.append(ids.get(i));
            }

            String queryString = "select distinct entity_id, entity_name from entity_master where entity_id in (" + query.toString() + ") " +
                    "ORDER BY entity_name ";
            try {
                Cursor cursor = database.rawQuery(queryString, null);
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    list.add(new WordOfTheDay(cursor.getInt(0), cursor.getString(1)));
                    cursor.moveToNext();
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Usp rows for the ids that StockDatabase reports for the timeline, one query per id, so the
     * result keeps that id order and skips ids with no row.
     */
    public ArrayList<TermItem> getUspEntries() {

        ArrayList<TermItem> list = new ArrayList<>();
        StockDatabase stockDatabase = StockDatabase.getInstance();
        ArrayList ids = stockDatabase.getTimelineWordIds();

        for (int i = 0; i < ids.size(); i++) {
            String query = "select * from [usp_master] where id=" + ids.get(i);
            Cursor cursor = database.rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // Same positional column mapping as searchUspByAttribute4.
                list.add(new TermItem(cursor.getInt(0), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5)));
                cursor.moveToNext();
            }
            cursor.close();
        }

        return list;
    }

    /**
     * One random entity with a definition text taken from the definition column, else the meaning
     * column, else the given mockDefinition as a constant; returns null if the table has no
     * eligible row.
     */
    public WordOfTheDay getRandomEntityWithDefinition(String mockDefinition) {
        WordOfTheDay entity = null;
        String query = "";
        // hasColumn checks the live schema, so the same code serves database files with different
        // column sets.
        if (hasColumn("entity_master", "definition")) {
            query = "select entity_id , entity_name ";
            query = query + ", definition ";
        } else if (hasColumn("entity_master", "meaning")) {
            query = "select entity_id , entity_name ";
            query = query + ", meaning ";
        } else {
            query = "select entity_id , entity_name ";
            // The fallback selects mockDefinition as a quoted literal, so every row gets the same
            // text.
            query = query + ", " + "'" + mockDefinition + "' as definition  ";
        }
        query = query + " from entity_master   ";
        if (!GlobalApplication.preferences.getBoolean("ispremium", false)) {
            query = query + " where lite=1 ";
        }
        query = query + " ORDER BY random() LIMIT 1";
        try {
            Cursor cursor = database.rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                entity = new WordOfTheDay(cursor.getInt(0), capitalize(cursor.getString(1)), cursor.getString(2));
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return entity;
    }

    /**
     * Deletes by entity_id in entity_master or by id in usp_master; any other table name does
     * nothing, and errors are printed and swallowed.
     */
    public void deleteRow(String tableName, String id) {
        try {
            if (tableName != null && tableName.equalsIgnoreCase("entity_master")) {
                database.delete(tableName, "entity_id = " + id, null);
            }
            if (tableName != null && tableName.equalsIgnoreCase("usp_master")) {
                database.delete(tableName, "id = " + id, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Entities in one category, matched exactly and case-sensitively, sorted by name ignoring
     * case.
     */
    public ArrayList<WordOfTheDay> getEntitiesByCategory(String category) {

        ArrayList<WordOfTheDay> list = new ArrayList<>();

        String queryString = "SELECT distinct entity_id, entity_name , image , lite  from entity_master " +
                " where entity_category = '" + category + "'  ORDER BY lower(entity_name)";
        try {
            Cursor cursor = database.rawQuery(queryString, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                list.add(new WordOfTheDay(cursor.getInt(0), capitalize(cursor.getString(1)), cursor.getString(2), cursor.getInt(3)));
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Returns the image value for a row in entity_master, or in usp_master via the column labelled
     * 'Image' in usp_detail; null when nothing matches or a query fails, since errors are printed
     * and swallowed.
     */
    public String getImageValue(String tableName, String id) {

        Cursor cursor;
        String query = "";
        String image = null;
        try {

            if (tableName != null && tableName.equalsIgnoreCase("entity_master")) {
                query = "select image from " + tableName + " where entity_id = " + id;
            }

            if (tableName != null && tableName.equalsIgnoreCase("usp_master")) {
                // The = comparison here is case-sensitive, unlike the LIKE lookup in getUspImage,
                // so only a label spelled 'Image' is found.
                query = "select attribute_name from usp_detail where attribute_value = 'Image'";
                cursor = database.rawQuery(query, null);
                String imageAttribute = "";
                if (cursor != null && cursor.moveToFirst()) {
                    imageAttribute = cursor.getString(0);
                }
                if (cursor != null) {
                    cursor.close();
                }
                // If no label row exists, imageAttribute stays "" and the select list is empty, so
                // the query fails and the catch returns null.
                query = "select " + imageAttribute + " from " + tableName + " where id = " + id;
            }

            cursor = database.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst()) {
                image = cursor.getString(0);
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * Entities in a subcategory, optionally also in a category, both compared in lowercase, sorted
     * by name ignoring case; subcategory must be non-null because it is lowercased in Java.
     */
    public ArrayList<WordOfTheDay> getEntitiesBySubcategory(String subcategory, String category) {

        ArrayList<WordOfTheDay> list = new ArrayList<>();

        String queryString = "";
        if (category != null) {
            queryString = "SELECT distinct entity_id, entity_name , image ,lite, author" +
                    " from entity_master where  lower(entity_subcategory) = '" + subcategory.toLowerCase() + "' and lower(entity_category) = '" + category.toLowerCase() + "'" +
                    " ORDER BY lower(entity_name)";
        } else {
            queryString = "SELECT distinct entity_id, entity_name , image , lite,author" +
                    " from entity_master where  lower(entity_subcategory) = '" + subcategory.toLowerCase() + "'" +
                    " ORDER BY lower(entity_name)";
        }

        Cursor cursor = database.rawQuery(queryString, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            WordOfTheDay wordOfTheDay = new WordOfTheDay(cursor.getInt(0), capitalize(cursor.getString(1)), cursor.getString(2), cursor.getInt(3));
            // The author column is stored as the record's title.
            wordOfTheDay.setTitle(cursor.getString(4));
            list.add(wordOfTheDay);
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    /**
     * Sets one column of one row to the given string, keyed as in deleteRow; other tables are
     * ignored and errors are printed and swallowed.
     */
    public void updateRow(String tableName, String id, String columnName, String value) {
        try {
            ContentValues values = new ContentValues();
            values.put(columnName, value);

            if (tableName != null && tableName.equalsIgnoreCase("entity_master")) {
                database.update(tableName, values, "entity_id = " + id, null);
            }
            if (tableName != null && tableName.equalsIgnoreCase("usp_master")) {
                database.update(tableName, values, "id = " + id, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like getEntitiesByIds but with image, lite and author (as title), sorted by name ignoring
     * case; a null or empty list skips the query.
     */
    public ArrayList<WordOfTheDay> getEntitiesByIdList(ArrayList<Integer> ids) {

        ArrayList<WordOfTheDay> list = new ArrayList<>();

        if (ids != null && ids.size() > 0) {

            String queryString = "";
            for (int i = 0; i < ids.size(); i++) {
                if (i == 0) {
                    // The first id opens the IN list and later ids are appended with " , ", so [5,
                    // 9] becomes "in ( 5 , 9 )".
                    queryString = "SELECT distinct entity_id, entity_name , image , lite, author" +
                            "  from entity_master where entity_id in ( " + ids.get(i);
                } else {
                    queryString = queryString + " , " + ids.get(i);
                }
            }
            queryString = queryString + " ) ORDER BY lower(entity_name)";
            Cursor cursor = database.rawQuery(queryString, null);

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                WordOfTheDay wordOfTheDay = new WordOfTheDay(cursor.getInt(0), capitalize(cursor.getString(1)), cursor.getString(2), cursor.getInt(3));
                wordOfTheDay.setTitle(cursor.getString(4));
                list.add(wordOfTheDay);
                cursor.moveToNext();
            }
            cursor.close();
        }

        return list;
    }

    /**
     * Existence check: returns the id itself when the entity exists and 0 otherwise; the lite
     * column is selected but not read.
     */
    public Integer getEntityIdById(int entityId) {
        Cursor cursor;
        String query = "";
        int foundId = 0;
        query = "select entity_id, lite from [entity_master] where [entity_id]=" + entityId;

        cursor = database.rawQuery(query, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            foundId = cursor.getInt(0);
            cursor.moveToNext();
        }
        cursor.close();
        return foundId;
    }

    /**
     * Same filter as getEntitiesBySubcategory without the author column, and failures are caught,
     * returning the list built so far.
     */
    public ArrayList getEntitiesBySubcategoryAndCategory(String subcategory, String category) {
        ArrayList<WordOfTheDay> list = new ArrayList<>();

        String queryString = "SELECT distinct entity_id, entity_name , image , lite " +
                " from entity_master  where lower(entity_subcategory) = '" + subcategory.toLowerCase() + "' ";

        if (category != null) {
            queryString += " and lower(entity_category) = '" + category.toLowerCase() + "' ";
        }
        queryString += " ORDER BY lower(entity_name)";

        try {
            Cursor cursor = database.rawQuery(queryString, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                list.add(new WordOfTheDay(cursor.getInt(0), capitalize(cursor.getString(1)), cursor.getString(2), cursor.getInt(3)));
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Translates an old_id into the current entity_id, or 0 if none; if several rows share the
     * old_id, the last one read wins.
     */
    public Integer getEntityIdByOldId(int oldId) {
        Cursor cursor;
        String query = "";
        int foundId = 0;
        query = "select entity_id, lite from [entity_master] where [old_id]=" + oldId;

        cursor = database.rawQuery(query, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            foundId = cursor.getInt(0);
            cursor.moveToNext();
        }
        cursor.close();
        return foundId;
    }

    /**
     * Uppercases the first character when it is an ASCII letter or digit and returns other inputs
     * unchanged; null gives "". For example "apple" becomes "Apple" while "élan" stays "élan".
     */
    public String capitalize(String input) {
        String output = "";

        if (input != null) {
            // The input must be non-empty, as substring(0, 1) of "" throws.
            output = input.substring(0, 1);
            // The second pattern tests only the one-character prefix, so it amounts to "is an
            // ASCII letter"; uppercasing a digit leaves it the same.
            if (output.matches("[0-9]") || output.matches(".*[a-zA-Z]+.*")) {
                output = input.substring(0, 1).toUpperCase() + input.substring(1);
            } else {
                output = input;
            }
        }
        return output;
    }

    /**
     * Distinct entity ids in the given categories, excluding one-character names, topped up with
     * random ids from the whole table when fewer than four are found; used state is neither
     * checked nor set.
     */
    public ArrayList getRandomDistinctEntityIds(ArrayList<String> categories) {
        ArrayList entityIds = new ArrayList();
        HashSet<Integer> entityList = new HashSet<>();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < categories.size(); i++) {
            if (i == categories.size() - 1) {
                builder.append("'" + categories.get(i) + "'");
            } else {
                builder.append("'" + categories.get(i) + "' ,");
            }
        }
        // length(entity_name) NOT LIKE 1 compares the length as text, which drops only names of
        // exactly one character.
        String query = "select DISTINCT entity_id from [entity_master] where length(entity_name) NOT LIKE 1  and entity_category in (" + builder + ")";
        if (GlobalApplication.preferences.getBoolean("ispremium", false)) {
            query = "select DISTINCT entity_id from [entity_master] where length(entity_name) NOT LIKE 1  and entity_category in (" + builder + ")";
        } else {
            query = "select DISTINCT entity_id from [entity_master] where lite=1 and length(entity_name) NOT LIKE 1  and entity_category in (" + builder + ")";
        }

        Cursor cursor = database.rawQuery(query, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            entityList.add(cursor.getInt(0));
            cursor.moveToNext();
        }
        cursor.close();

        // too few matches: pad with random entities
        if (entityList.size() < 4) {
            query = "select entity_id from [entity_master] ORDER BY random() LIMIT 10";
            cursor = database.rawQuery(query, null);

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                entityList.add(cursor.getInt(0));
                cursor.moveToNext();
            }
            cursor.close();
        }

        // The ids come out in HashSet iteration order, not query order.
        entityIds.addAll(entityList);

        return entityIds;
    }

    /**
     * First column of each category row in order_sequence order; returns the same list as
     * getAllCategoryNames.
     */
    public ArrayList<String> getCategoryNames() {
        ArrayList<String> cardItems = new ArrayList<>();
        String query = "select * from [category] order by [order_sequence]";
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            cardItems.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();
        return cardItems;
    }

    public boolean hasColumn(String tableName, String columnName) {

        boolean hasColumn = false;
        Cursor cursor = null;
        try {
            if (database != null) {
                cursor = database.rawQuery("PRAGMA table_info('" + tableName + "')", null);
                if (cursor != null) {
                    cursor.moveToFirst(); // move to first
                    while (!cursor.isAfterLast()) {

                        // table_info returns one row per column with its name in the "name" field;
                        // the loop stops at the first match.
                        if (cursor.getString(cursor.getColumnIndex("name")).equalsIgnoreCase(columnName)) {
                            hasColumn = true;
                            break;
                        }

                        cursor.moveToNext();  // move to next
                    }

                }
            }
            if (cursor == null) {
                return false;
            } else {
                cursor.close();
                return hasColumn;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (cursor == null) {
                return false;
            } else {
                cursor.close();
                return hasColumn;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Category names for filter types 13, 14 and 15 as in getCategoryObjectsByFilter, or every
     * category for any other value.
     */
    public ArrayList<String> getCategoryNamesFiltered(int selectedFilterType) {
        ArrayList<String> cardItems = new ArrayList<>();
        String filter = " ";

        switch (selectedFilterType) {
            case 13:
                filter = " where is_vegan = 1 ";
                break;
            case 14:
                filter = " where is_veg = 1 ";
                break;
            case 15:
                filter = " where is_nonveg = 1 ";
                break;
        }
        String query = "select * from [category] " + filter + " order by [order_sequence]";
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            cardItems.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();
        return cardItems;
    }

    /**
     * True when at least one usp row has the id.
     */
    public boolean uspExists(int uspId) {
        String query = "select * from usp_master where id = " + uspId;
        Cursor cursor = database.rawQuery(query, null);
        if (cursor != null && cursor.moveToFirst()) {
            cursor.close();
            return true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return false;
    }

    /**
     * Self-join pairing each row's attribute26 with the attribute27 of a row whose attribute27
     * equals the first row's attribute1; distinct removes repeated pairs.
     */
    public ArrayList getLinkedAttributePairs() {
        ArrayList<TermItem> linkedUspIds = new ArrayList<>();
        String query = "select distinct im.attribute26,nm.attribute27 from usp_master im, usp_master nm " +
                "where im.attribute1 = nm.attribute27 and nm.attribute27 not null";

        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            linkedUspIds.add(new TermItem(cursor.getString(0), cursor.getString(1)));
            cursor.moveToNext();
        }

        cursor.close();
        return linkedUspIds;
    }

    /**
     * count(column) skips NULLs, so equal counts mean no entity has a NULL subcategory; an empty
     * table gives 0 = 0 and returns true, and the aggregate always yields exactly one row.
     */
    public boolean allEntitiesHaveSubcategory() {
        String query = "SELECT count(entity_id) as entity_count, count(entity_subcategory) as sub_cat_count from entity_master";
        boolean bResult = false;
        Cursor cursor = database.rawQuery(query, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            if (cursor.getInt(cursor.getColumnIndex("entity_count")) == cursor.getInt(cursor.getColumnIndex("sub_cat_count"))) {
                bResult = true;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return bResult;
    }

    /**
     * Id, name and image for every row of a dataset, optionally narrowed by a word-start search on
     * the name column and sorted by it; both columns are found through usp_detail labels compared
     * in lowercase.
     */
    public ArrayList getNameImageEntries(String dataset, String value) {
        ArrayList<TermItem> termItemArrayList = new ArrayList<>();
        String query = "select attribute_name from usp_detail " +
                " where lower(attribute_value) = 'name' " + " and dataset_name = '" + dataset + "' collate nocase";

        Cursor cursor = database.rawQuery(query, null);
        String nameKey = null;
        String imageKey = null;
        if (cursor != null) {
            // The dataset must have both labels, since an empty cursor throws when column 0 is
            // read; the null checks later only cover NULL label values.
            cursor.moveToFirst();
            nameKey = cursor.getString(0);
            cursor.close();
        }

        query = "select attribute_name from usp_detail " +
                " where lower(attribute_value) = 'image' " + " and dataset_name = '" + dataset + "' collate nocase";
        cursor = database.rawQuery(query, null);
        if (cursor != null) {
            cursor.moveToFirst();
            imageKey = cursor.getString(0);
            cursor.close();
        }

        if (nameKey != null && imageKey != null) {
            String[] args = null;
            query = "select id," + nameKey + ","
                    + imageKey + " from usp_master " + " where dataset_name = '" + dataset + "'";

            if (value != null && !value.equalsIgnoreCase("")) {
                // Same leading-space pattern as searchEntities, so "ind" matches "India" and "West
                // Indies" but not "Windows".
                args = new String[]{"% " + value + "%"};
                query = query + " and ' '||" + nameKey + " like ?";
            }
            query = query + " order by " + nameKey;

            cursor = database.rawQuery(query, args);
            cursor.moveToFirst();
            TermItem word;
            while (!cursor.isAfterLast()) {
                word = new TermItem(cursor.getInt(0), cursor.getString(1), cursor.getString(2));
                termItemArrayList.add(word);
                cursor.moveToNext();
            }
            cursor.close();
        }

        return termItemArrayList;
    }

    /**
     * Category names in order_sequence order.
     */
    public ArrayList<String> getAllCategoryNames() {
        ArrayList<String> names = new ArrayList<>();
        Cursor cursor = database.rawQuery("select * from [category] order by [order_sequence]", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            names.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();
        return names;
    }

    /**
     * Up to forCount random ids of unused entities with a definition in the given categories;
     * unlike the single-draw pickers, these are not marked used.
     */
    public ArrayList getRandomEntityIdsByCategory(ArrayList<String> categories, int forCount) {
        String query = "";
        StringBuilder builder;
        ArrayList entityIds = new ArrayList();
        builder = new StringBuilder();
        for (int i = 0; i < categories.size(); i++) {
            if (i == categories.size() - 1) {
                builder.append("'" + categories.get(i) + "'");
            } else {
                builder.append("'" + categories.get(i) + "' ,");
            }
        }
        // Name and definition are selected, but only the id is kept in the result.
        query = "select entity_id , entity_name , definition from [entity_master] where is_used=0  and entity_category in (" + builder + ") and definition is not null ORDER BY random() LIMIT " + forCount;
        if (GlobalApplication.preferences.getBoolean("ispremium", false)) {
            query = "select entity_id , entity_name , definition from [entity_master] where is_used=0  and entity_category in (" + builder + ") and definition is not null ORDER BY random() LIMIT " + forCount;
        } else {
            query = "select entity_id , entity_name , definition from [entity_master] where is_used=0 and lite=1  and entity_category in (" + builder + ") and definition is not null ORDER BY random() LIMIT " + forCount;
        }


        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            entityIds.add(cursor.getInt(0));
            cursor.moveToNext();
        }
        cursor.close();


        return entityIds;
    }

    /**
     * Loads the given entities and returns them in the same order as the ids; for [42, 7, 19] the
     * clause reads "ORDER BY CASE entity_id WHEN 42 THEN 1 WHEN 7 THEN 2 WHEN 19 THEN 3 ELSE 4
     * END", so rows come back 42, 7, 19.
     */
    public ArrayList<WordOfTheDay> getEntitiesOrdered(ArrayList<Integer> ids) {
        ArrayList<WordOfTheDay> list = new ArrayList<>();

        StringBuilder querypart1 = new StringBuilder();
        // CASE clauses keep the rows in the order of the given ids
        StringBuilder querypart2 = new StringBuilder();
        // The list must not be empty: the CASE would then have no WHEN branch and the IN list
        // would be empty, so the query would not run.
        int count = ids.size();
        for (int i = 0; i < ids.size(); i++) {
            // If an id repeats, CASE uses its first WHEN, so the earlier position wins, and
            // distinct returns the row once.
            querypart2.append("WHEN " + ids.get(i) + " THEN " + (i + 1) + " ");
            if (i < ids.size() - 1) {
                querypart1.append(ids.get(i) + ",");
            } else {
                querypart1.append(ids.get(i));
            }
        }


        String query = "select distinct entity_id,entity_name, image, lite from [entity_master] " +
                "where entity_id in (" + querypart1.toString() + ") ORDER BY CASE entity_id " + querypart2.toString() + "ELSE " + (count + 1) + " END";

        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            list.add(new WordOfTheDay(cursor.getInt(0), capitalize(cursor.getString(1)), cursor.getString(2), cursor.getInt(3)));
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    /**
     * Same selection as getRandomEntityIdsByCategory: up to forCount unused ids with a definition
     * in the categories, without marking them used.
     */
    public ArrayList getRandomEntityIdsLimited(ArrayList<String> categories, int forCount) {
        String query = "";
        StringBuilder builder;
        ArrayList entityIds = new ArrayList();
        builder = new StringBuilder();
        for (int i = 0; i < categories.size(); i++) {
            if (i == categories.size() - 1) {
                builder.append("'" + categories.get(i) + "'");
            } else {
                builder.append("'" + categories.get(i) + "' ,");
            }
        }
        query = "select entity_id , entity_name , definition from [entity_master] where is_used=0  and entity_category in (" + builder + ") and definition is not null ORDER BY random() LIMIT " + forCount;
        if (GlobalApplication.preferences.getBoolean("ispremium", false)) {
            query = "select entity_id , entity_name , definition from [entity_master] where is_used=0  and entity_category in (" + builder + ") and definition is not null ORDER BY random() LIMIT " + forCount;
        } else {
            query = "select entity_id , entity_name , definition from [entity_master] where is_used=0 and lite=1  and entity_category in (" + builder + ") and definition is not null ORDER BY random() LIMIT " + forCount;
        }
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            entityIds.add(cursor.getInt(0));
            cursor.moveToNext();
        }
        cursor.close();
        return entityIds;
    }

    /**
     * Distinct dataset names from usp_detail, sorted ignoring case.
     */
    public ArrayList<String> getDatasetNames() {
        ArrayList<String> list = new ArrayList<>();
        String query = "select distinct dataset_name from usp_detail order by lower(dataset_name)";

        Cursor cursor = database.rawQuery(query, null);

        if (cursor != null) {
            cursor.moveToFirst();
        } else {
            return list;
        }
        while (!cursor.isAfterLast()) {
            list.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();

        return list;
    }

    /**
     * Raw image value, untrimmed, or null when no entity matches; getEntityImage returns a trimmed
     * value or "" instead.
     */
    public String getEntityImageById(int entityId) {
        String query = "SELECT image from [entity_master] WHERE [entity_id]=" + entityId;
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        String imageUrl = null;
        while (!cursor.isAfterLast()) {
            imageUrl = cursor.getString(0);
            cursor.moveToNext();
        }
        cursor.close();
        return imageUrl;
    }

    /**
     * Makes every entity drawable again for the random pickers that set is_used.
     */
    public void resetEntityUsed() {
        database.execSQL("update [entity_master] set is_used =0 where is_used = 1");
    }

    /**
     * Counts entities with an image in the given categories, limited to lite rows for free users;
     * returns 0 when none match.
     */
    public int countEntitiesByCategory(ArrayList<String> cards) {
        String query = "";
        Integer value = 0;
        StringBuilder builder;
        builder = new StringBuilder();
        for (int i = 0; i < cards.size(); i++) {
            if (i == cards.size() - 1) {
                builder.append("'" + cards.get(i) + "'");
            } else {
                builder.append("'" + cards.get(i) + "' ,");
            }
        }
        query = "SELECT count(entity_id) from [entity_master] WHERE [entity_category] in (" + builder + ") and image not NULL";
        if (GlobalApplication.preferences.getBoolean("ispremium", false)) {
            query = "SELECT count(entity_id) from [entity_master] WHERE [entity_category] in (" + builder + ") and image not NULL";
        } else {
            query = "SELECT count(entity_id) from [entity_master] WHERE [entity_category] in (" + builder + ") and image not NULL and lite=1";
        }
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            value = cursor.getInt(0);
            cursor.moveToNext();
        }
        cursor.close();
        return value;
    }

    /**
     * Clears is_used only for rows of the 'Face Recognition' dataset, leaving other datasets' draw
     * state alone.
     */
    public void resetFaceRecognitionUsed() {
        database.execSQL("update [usp_master] set is_used =0 where dataset_name='Face Recognition'");
    }

    /**
     * Clears is_used on every usp row, so getRandomUnusedUsp can draw from the full pool again.
     */
    public void resetUspUsed() {
        database.execSQL("update [usp_master] set is_used =0");
    }

    /**
     * Exposes the shared connection; after renewInstance it is the new handle, and the old one may
     * already be closed.
     */
    public SQLiteDatabase getDatabase() {
        return database;
    }

    /**
     * Distinct attribute1 values of the 'event' dataset, sorted; a non-zero eventCategory keeps
     * rows whose attribute3, cast to an integer, equals it, and 0 means all categories.
     */
    public ArrayList getEventAttribute1List(int eventCategory) {
        ArrayList<String> attribute1List = new ArrayList<>();
        String query = "select distinct [attribute1]  from usp_master where dataset_name = 'event'";
        if (eventCategory != 0) {
            // The cast compares numerically, so an attribute3 stored as text "3" matches category
            // 3.
            query = "select distinct [attribute1]  from usp_master where dataset_name = 'event' and cast(attribute3 as INTEGER) = " + eventCategory;
        }
        query += " order by attribute1";
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            attribute1List.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();
        return attribute1List;
    }

    /**
     * Event rows whose attribute1 equals the given text, optionally filtered by category as in
     * getEventAttribute1List, ordered by attribute2; the select list holds every attribute name
     * the dataset uses.
     */
    public ArrayList getEventDetails(String month, int eventCategory) {
        ArrayList<EventData> list = new ArrayList<>();

        ArrayList<String> keys = new ArrayList<>();
        String query = "select distinct attribute_name from usp_detail " +
                "where dataset_name = 'event'";

        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            keys.add(cursor.getString(0));
            cursor.moveToNext();
        }
        query = "";

        // Joins the names into "select a ,b ,c"; the event dataset needs at least one attribute
        // row, otherwise the query text starts with " from".
        for (int i = 0; i < keys.size(); i++) {
            if (i == 0) {
                query = "select " + keys.get(i);
            } else {
                query = query + " ," + keys.get(i);
            }
        }

        query = query + " from [usp_master] where dataset_name = 'event' and attribute1 = '" + month + "'";

        if (eventCategory != 0) {
            query += " and cast(attribute3 as INTEGER) = " + eventCategory;
        }
        query += " order by attribute2";

        cursor = database.rawQuery(query, null);

        EventData wordOfTheDay = null;

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // EventData takes the first five selected columns, so the event dataset must define at
            // least five attribute names, and which column lands in each field follows the order
            // the distinct query returned them in.
            wordOfTheDay = new EventData(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4));
            list.add(wordOfTheDay);
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    /**
     * Values of a dataset's name column sorted ignoring case; the dataset must have a 'Name'
     * label, since an empty lookup cursor throws.
     */
    public ArrayList getSortedNames(String dataset) {
        ArrayList<String> list = new ArrayList<>();
        String keyValue = "";

        String query = "select attribute_name from usp_detail" + " where " + "dataset_name = '" + dataset + "'" + " and attribute_value = 'Name'";
        Cursor cursor = database.rawQuery(query, null);

        if (cursor != null) {
            cursor.moveToFirst();
            keyValue = cursor.getString(0);
            cursor.close();
        }

        query = "select " + keyValue + " from usp_master where dataset_name = '" + dataset + "' order by lower(" + keyValue + ")";
        cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            list.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();


        return list;
    }

}
