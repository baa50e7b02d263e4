package app.hash;

/** A step of the data classes' hashCode. */
public final class HashUtils {
    private HashUtils() {
    }

    /** Adds the boolean's hash to the running hash, then multiplies by the factor. */
    public static int combine(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }
}
