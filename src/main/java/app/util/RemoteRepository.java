package app.util;

import android.database.Cursor;

import app.data.TermItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Source of the country screens. No server exists for it: it answers from the content database
 * ("Country" dataset, and the "Facts" dataset whose attribute27 names the country).
 */
public class RemoteRepository {
    private static RemoteRepository instance;

    public static synchronized RemoteRepository getInstance() {
        if (instance == null) {
            instance = new RemoteRepository();
        }
        return instance;
    }

    /** Every country: id, name and flag image. */
    public List<TermItem> getUserData() {
        return WordStore.getInstance().getNameImageEntries("Country", null);
    }

    public ArrayList searchTerms(String query) {
        return WordStore.getInstance().getNameImageEntries("Country", query.trim());
    }

    /** The facts about one country, as text lines. */
    public List getWordData(String countryName) {
        ArrayList<String> facts = new ArrayList<>();
        Cursor cursor = WordStore.getInstance().getDatabase().rawQuery(
                "select attribute2 from usp_master where dataset_name = 'Facts' and attribute27 = ? order by id",
                new String[]{countryName});
        while (cursor.moveToNext()) {
            facts.add(cursor.getString(0));
        }
        cursor.close();
        return facts;
    }

    /** The countries that have facts whose name contains the query (flag image, name pairs). */
    public ArrayList searchCountries(String query) {
        ArrayList<TermItem> list = new ArrayList<>();
        for (Object item : WordStore.getInstance().getLinkedAttributePairs()) {
            if (((TermItem) item).getCountryName().toLowerCase().contains(query.trim().toLowerCase())) {
                list.add((TermItem) item);
            }
        }
        return list;
    }
}
