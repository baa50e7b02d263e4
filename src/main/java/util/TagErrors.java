package util;

/** The message for a bound view whose layout tag is not the one its binding expects. */
public final class TagErrors {
    private TagErrors() {
    }

    /** The message followed by the tag that was received. */
    public static String messageFor(Object tag, String message) {
        return message + tag;
    }
}
