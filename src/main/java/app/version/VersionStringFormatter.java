package app.version;

/** String building helpers of the generated toString methods. */
public final class VersionStringFormatter {
    private VersionStringFormatter() {
    }

    /** Appends the value and the closing character, and gives the whole string. */
    public static String appendIntAndClose(StringBuilder builder, int value, char closing) {
        builder.append(value);
        builder.append(closing);
        return builder.toString();
    }
}
