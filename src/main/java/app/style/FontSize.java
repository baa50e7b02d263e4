package app.style;

/** The text size the user picked; each TypeScale holds a size for each. */
public enum FontSize {
    SMALL("small"), NORMAL("normal"), LARGE("large");

    public final String key;

    FontSize(String key) {
        this.key = key;
    }
}
