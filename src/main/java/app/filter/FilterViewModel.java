package app.filter;

import androidx.databinding.BaseObservable;

/**
 * The search text of a list screen, kept in step with its search field.
 */
public class FilterViewModel extends BaseObservable {
    private String query = "";

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
        notifyChange();
    }
}
