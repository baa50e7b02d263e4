package app.style;

/** The dimensions of a style: each DimensionKey's value for the style's Spacing. */
public final class StyleDimensions {
    public final Spacing spacing;

    public StyleDimensions(Spacing spacing) {
        this.spacing = spacing;
    }

    public float get(DimensionKey key) {
        switch (spacing) {
            case TIGHT:
                return key.values.tight;
            case LOOSE:
                return key.values.loose;
            default:
                return key.values.normal;
        }
    }

    /** The same value under the name that the Java callers use. */
    public float getDimension(DimensionKey key) {
        return get(key);
    }
}
