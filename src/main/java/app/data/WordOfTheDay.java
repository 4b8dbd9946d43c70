/*
 * Holds one word entry for display. The constructor used decides which fields are filled, and the
 * rest stay null or 0, except title, which starts as "". A static helper capitalises each word of
 * a text.
 */
package app.data;

import java.util.ArrayList;
import java.util.Scanner;

public class WordOfTheDay {
    private int id;
    private String word;
    private String description;
    private String example;
    private String meaning;
    private String category;
    private int sortOrder;
    /**
     * Starting at "" means getTitle returns null only after setTitle(null).
     */
    private String title = "";
    private String subtitle;
    private java.util.ArrayList items;
    private java.util.ArrayList tags;

    /**
     * Splits the "|"-separated attributes into description, meaning and example.
     * */
    public WordOfTheDay(int id, String word, String description){
        this.id = id;
        this.word = word;

        // split takes a regex, so the pipe is escaped. "a~~b|m|e" yields description "a\nb",
        // meaning "m" and example "e". Parts past the third are ignored, and missing parts leave
        // their field null.
        String[] attributeValue = description.split("\\|");
        for(int j = 0;j<attributeValue.length;j++){
            switch (j){
                case 0:
                    this.description = attributeValue[j].replaceAll("~~", "\n");
                    break;
                case 1:
                    this.meaning = attributeValue[j];
                    break;
                case 2:
                    this.example = attributeValue[j];
                    break;
            }
        }
    }

    public WordOfTheDay(int id, String word, String category, int sortOrder){
        this.id = id;
        this.word = word;
        this.category = category;
        this.sortOrder = sortOrder;
    }

    public WordOfTheDay(int id, String word) {
        this.id = id;
        this.word  = word;
    }

    public WordOfTheDay() {
    }

    public String getTitle(){
        return title;
    }

    public String getCategory(){
        return category;
    }

    public String getDescription(){
        return description;
    }

    public ArrayList getItems(){
        return items;
    }

    public ArrayList getTags(){
        return tags;
    }

    public int getId(){
        return id;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getName() {
        return word;
    }

    /** The image file name, which the 4-argument constructor keeps in category. */
    public String getImage() {
        return category;
    }

    public String getCapitalizedWord(){
        return capitalizeWords(word);
    }

    public void setTitle(String t){
        title = t;
    }

    public void setSubtitle(String sbt){
        subtitle = sbt;
    }

    public void setItems(ArrayList itms){
        items = itms;
    }

    public void setTags(ArrayList tgs){
        tags = tgs;
    }
    /**
     * Upper-cases the first character and every character that follows a space, so "new york"
     * becomes "New York"; all other characters keep their case. An empty string makes charAt(0)
     * throw, so str needs at least one character.
     */
    public static String capitalizeWords(String str) {
        Scanner sc = new Scanner(System.in);
        String result = "" + Character.toUpperCase(str.charAt(0));
        for (int i = 1; i < str.length(); i++) {
            char ch = str.charAt(i);
            if (str.charAt(i - 1) == ' ') {
                result += Character.toUpperCase(ch);
            } else {
                result += ch;
            }
        }
        // Every call also prints the result to standard output.
        System.out.println(result);
        return result;
    }
}
