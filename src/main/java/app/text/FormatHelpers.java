package app.text;

/** String building helpers. */
public final class FormatHelpers {
    private FormatHelpers() {
    }

    /** Appends the number and the closing character, and gives the whole string. */
    public static String appendAndBuild(StringBuilder builder, int value, char closing) {
        builder.append(value);
        builder.append(closing);
        return builder.toString();
    }
}
