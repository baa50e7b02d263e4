package app.mutation;

/** Helpers of the data classes' hashCode. */
public final class TokenType {
    private TokenType() {
    }

    /** Adds the int's hash to the running hash, then multiplies by the factor. */
    public static int combineHash(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }
}
