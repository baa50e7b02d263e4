package app.style;

/** The direction a background gradient runs from its start colour to its end colour. */
public enum GradientDirection {
    DOWN("down"), LEFT("left"), RIGHT("right"), UP("up");

    public final String key;

    GradientDirection(String key) {
        this.key = key;
    }
}
