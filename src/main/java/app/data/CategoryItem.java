/*
 * The constructor picks the shape: the two-int form fills only catId and wordId, leaving name
 * null; the four-argument form leaves wordId at 0.
 */
package app.data;

import java.util.ArrayList;

/**
 * A user list (Category row with its words), or one CatWords row (category id and word id).
 */
public class CategoryItem {
    private int catId;
    private int wordId;
    private String name;
    private String desc;
    private int catRemoved;
    /**
     * Starts as an empty raw list, so getWords returns a list rather than null unless setWords was
     * passed null.
     */
    private ArrayList words = new ArrayList();

    public CategoryItem(int catId, int wordId) {
        this.catId = catId;
        this.wordId = wordId;
    }

    public CategoryItem(int catId, String name, String desc, int catRemoved) {
        this.catId = catId;
        this.name = name;
        this.desc = desc;
        this.catRemoved = catRemoved;
    }

    public int getCatId() {
        return catId;
    }

    public int getWordId() {
        return wordId;
    }

    public String getName() {
        return name;
    }

    public int getCatRemoved() {
        return catRemoved;
    }

    public ArrayList getWords() {
        return words;
    }

    /**
     * Stores the reference itself; later changes to the passed list show through getWords.
     */
    public void setWords(ArrayList words) {
        this.words = words;
    }
}
