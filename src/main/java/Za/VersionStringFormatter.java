package Za;

/** String building helpers that the shrinker gathered in one class. */
public final class VersionStringFormatter {
    private VersionStringFormatter() {
    }

    /** Appends the value and the closing text, and gives the whole string. */
    public static String appendAndBuild(StringBuilder builder, String value, String closing) {
        builder.append(value);
        builder.append(closing);
        return builder.toString();
    }
}
