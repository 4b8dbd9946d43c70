package app.util;

import java.util.ArrayList;

/**
 * The quiz categories that CategorySelected is seeded with: the content categories.
 */
public class CategoryProvider {
    private static CategoryProvider instance;

    public static synchronized CategoryProvider getInstance() {
        if (instance == null) {
            instance = new CategoryProvider();
        }
        return instance;
    }

    public ArrayList<String> getDefaultCategories() {
        return WordStore.getInstance().getCategoryNames();
    }

    /** The categories of one filter type (13 vegan, 14 veg, 15 non-veg, other values all). */
    public ArrayList<String> getCategories(int filterType) {
        return WordStore.getInstance().getCategoryNamesFiltered(filterType);
    }
}
