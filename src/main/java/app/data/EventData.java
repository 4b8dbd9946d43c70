package app.data;

import java.text.DateFormatSymbols;

/**
 * An event row of the "event" dataset: day, month (1 to 12), title and detail; the fifth column,
 * the country it happened in, is the tab it is listed under.
 */
public class EventData {
    private String day;
    private String month;
    private String title;
    private String detail;

    public EventData(String day, String month, String title, String detail, String country) {
        this.day = day;
        this.month = month;
        this.title = title;
        this.detail = detail;
    }

    /** "day month: title", e.g. "14 March: Pi Day". */
    public String getTitle() {
        return day + " " + new DateFormatSymbols().getMonths()[Integer.parseInt(month) - 1] + ": " + title;
    }

    public String getDetail() {
        return detail;
    }
}
