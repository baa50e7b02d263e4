package app.lambda;

/** Helpers of the data classes' hashCode. */
public final class StringFormatter {
    private StringFormatter() {
    }

    /** Adds the long's hash to the running hash, then multiplies by the factor. */
    public static int combineHash(long value, int hash, int factor) {
        return (hash + Long.hashCode(value)) * factor;
    }

    /** Appends the value and the closing character and returns the text: the end of a data class's toString. */
    public static String appendAndClose(StringBuilder sb, boolean value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }
}
