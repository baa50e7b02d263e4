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

    /** Appends the value and then the suffix, and gives the whole string (e.g. id 7 and ".expanded" give "7.expanded"). */
    public static String format(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
