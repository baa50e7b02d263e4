package L2;

/** A string builder that starts with the given text (new StringBuilder(text)) under its shrunk name. */
public final class p_2 {
    private p_2() {
    }

    public static StringBuilder m(String text) {
        return new StringBuilder(text);
    }
}
