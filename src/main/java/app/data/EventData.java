package app.data;

/**
 * An event row of the "event" dataset: month, day, category, title and detail.
 */
public class EventData {
    private String month;
    private String day;
    private String category;
    private String title;
    private String detail;

    public EventData(String month, String day, String category, String title, String detail) {
        this.month = month;
        this.day = day;
        this.category = category;
        this.title = title;
        this.detail = detail;
    }

    /** "day month: title", e.g. "14 March: Pi Day". */
    public String getTitle() {
        return day + " " + month + ": " + title;
    }

    public String getDetail() {
        return detail;
    }
}
