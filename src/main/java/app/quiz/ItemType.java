package app.quiz;

/**
 * The kind of a quiz item, by the numeric "type" of its JSON entry: TEXT, QUESTION and OPT_IN
 * are question pages, TEXT and RESULT the pages shown after the quiz.
 */
public enum ItemType {
    TEXT(0),
    QUESTION(1),
    OPT_IN(2),
    RESULT(3);

    public static final Companion Companion = new Companion();

    public final int value;

    ItemType(int value) {
        this.value = value;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
