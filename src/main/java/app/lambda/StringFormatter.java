package app.lambda;

/** Helpers of the data classes' hashCode. */
public final class StringFormatter {
    private StringFormatter() {
    }

    /** Adds the long's hash to the running hash, then multiplies by the factor. */
    public static int combineHash(long value, int hash, int factor) {
        return (hash + Long.hashCode(value)) * factor;
    }

    /** Ends a data class's toString: appends the last boolean field and the closing character. */
    public static String build(StringBuilder sb, boolean value, char end) {
        return sb.append(value).append(end).toString();
    }

    /** The same as build, under the name that AlertParams calls. */
    public static String appendAndClose(StringBuilder sb, boolean value, char close) {
        return build(sb, value, close);
    }
}
