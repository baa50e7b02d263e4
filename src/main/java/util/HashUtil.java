package util;

/** A step of a generated hashCode: the boolean field's hash added to the running hash, then the multiplier applied. */
public final class HashUtil {
    private HashUtil() {
    }

    public static int hashWithBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
