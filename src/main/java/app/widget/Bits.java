package app.widget;

/** String and view helpers that the shrinker gathered in one class. */
public final class Bits {
    private Bits() {
    }

    /** A builder that holds the two strings, one after the other. */
    public static StringBuilder concat(String first, String second) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        return builder;
    }
}
