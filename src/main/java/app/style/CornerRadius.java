package app.style;

/** A named corner radius of a style; value is the radius in dp. */
public enum CornerRadius {
    NONE("none", 0), SMALL("small", 4), MEDIUM("medium", 8), LARGE("large", 16);

    public final String key;
    public final int value;

    CornerRadius(String key, int value) {
        this.key = key;
        this.value = value;
    }
}
