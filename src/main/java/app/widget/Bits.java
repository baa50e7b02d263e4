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

    /** The prefix followed by the number, as Kotlin's string template "$prefix$value" gives it. */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }
}
