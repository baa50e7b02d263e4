package app.style;

/** How a text lines up horizontally; key is its name in the style JSON. */
public enum TextAlign {
    LEFT("left"), CENTER("center"), RIGHT("right");

    public final String key;

    TextAlign(String key) {
        this.key = key;
    }
}
