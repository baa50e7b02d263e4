package app.style;

/** The corner of a card that its corner image sits in; key is its name in the style JSON. */
public enum CornerPosition {
    TOP_LEFT("topLeft"), TOP_RIGHT("topRight"), BOTTOM_LEFT("bottomLeft"), BOTTOM_RIGHT("bottomRight");

    public final String key;

    CornerPosition(String key) {
        this.key = key;
    }
}
