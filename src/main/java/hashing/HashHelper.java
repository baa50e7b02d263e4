package hashing;

/** Steps of the generated hashCode and toString methods. */
public final class HashHelper {
    private HashHelper() {
    }

    /** Adds the float's hash to hash and multiplies by multiplier: one step of a field hash. */
    public static int mixFloatHash(int hash, float value, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    /** Appends the last value and the closing character. */
    public static String finishWith(StringBuilder builder, float value, char end) {
        return builder.append(value).append(end).toString();
    }
}
