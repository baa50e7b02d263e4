package L2;

/**
 * A shrunk string helper of the SQL and text builders: m starts a StringBuilder with the given
 * text (as SqlStrings.newBuilder does). Only the member that the DAOs call.
 */
public final class p_2 {
    private p_2() {
    }

    public static StringBuilder m(String start) {
        return new StringBuilder(start);
    }
}
