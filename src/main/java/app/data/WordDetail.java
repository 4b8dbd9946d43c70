/*
 * Holds one word row: its ids, ordering and ranking values, ratings, pronunciation, source and
 * version. A second set of getters exposes the same fields under score-card names, so one object
 * serves both views.
 */
package app.data;

// This class stores the details of a word
public class WordDetail {
    private int wordId;
    private String wordText;
    private int dictionaryId;
    private int sortOrder;
    private int partOfSpeechId;
    private int groupId;
    private int priority;
    private int rank;
    private double rating;
    private double ratingMin;
    private String pronunciation;
    private int sourceId;
    private int version;

    /**
     * The argument order differs from the field list: partOfSpeechId comes third, ratingMin before
     * rating, and version before pronunciation. Callers must follow this signature, not the field
     * declarations.
     */
    public WordDetail(int wordId, String wordText, int partOfSpeechId, int dictionaryId, int sortOrder, int priority, int groupId,
                      int rank, double ratingMin, double rating, int version, String pronunciation, int sourceId){
        this.wordId = wordId;
        this.wordText = wordText;
        this.partOfSpeechId = partOfSpeechId;
        this.dictionaryId = dictionaryId;
        this.sortOrder = sortOrder;
        this.priority = priority;
        this.groupId = groupId;
        this.rank = rank;
        this.ratingMin = ratingMin;
        this.rating = rating;
        this.pronunciation = pronunciation;
        this.sourceId = sourceId;
        this.version = version;
    }
    public int getPartOfSpeechId(){
        return partOfSpeechId;
    }
    public String getPronunciation(){
        return pronunciation;
    }
    public double getRating(){
        return rating;
    }
    public int getSourceId() {
        return sourceId;
    }
    public String getWordText(){
        return wordText;
    }
    public int getVersion(){
        return version;
    }
    public int getWordId(){
        return wordId;
    }
    public int getGroupId(){
        return groupId;
    }
    public int getDictionaryId(){
        return dictionaryId;
    }
    public int getSortOrder(){
        return sortOrder;
    }
    public int getRank(){
        return rank;
    }
    public int getPriority(){
        return priority;
    }

    // The names ScoreCardActivity reads a ScoreCard row by (see getRecentScores for the columns).
    public int getId(){ return wordId; }
    /**
     * Each alias reads a field the word getters also return; for example, getTotalCount() and
     * getRank() both return rank. The two views therefore can never disagree.
     */
    public String getTitle(){ return wordText; }
    public int getFirstAttemptCount(){ return partOfSpeechId; }
    public int getSecondAttemptCount(){ return dictionaryId; }
    public int getThirdAttemptCount(){ return sortOrder; }
    public int getWrongCount(){ return priority; }
    public int getRightCount(){ return groupId; }
    public int getTotalCount(){ return rank; }
    /**
     * Returns the double rating field, so the percentage keeps its fractional part.
     */
    public double getPercentage(){ return rating; }
    public int getQuizMode(){ return version; }
    public String getGrowthText(){ return pronunciation; }
    public int getGrowthDirection(){ return sourceId; }
}
