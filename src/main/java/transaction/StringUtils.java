package transaction;

/** String helpers of the data classes' hashCode and toString. */
public final class StringUtils {
    private StringUtils() {
    }

    /** Adds the string's hash to the running hash, then multiplies by the factor. */
    public static int combineHash(String value, int hash, int factor) {
        return Hashing.combine(value, hash, factor);
    }

    /** Appends the value and the closing character, and returns the text. */
    public static String appendClosing(StringBuilder sb, String value, char closing) {
        sb.append(value);
        sb.append(closing);
        return sb.toString();
    }
}
