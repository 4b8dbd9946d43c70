package app.model;

/**
 * A content category shown as a card or as a selectable row (the quiz category choice).
 */
public class CardItem {
    // the category name; the list screens pass it on as the message of a tap
    public String message;
    private boolean selected;

    public CardItem(String name) {
        this.message = name;
    }

    public String getName() {
        return message;
    }

    public String getTitle() {
        return message;
    }

    /** The card background drawable: the name in lower case with "_" for spaces. */
    public String getImageName() {
        return message.toLowerCase().trim().replace(' ', '_');
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isActive() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
