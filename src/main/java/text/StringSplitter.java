package text;

import kotlin.text.StringsKt;

/** Kotlin's string tests (kotlin.text.StringsKt) under the name the resource and bookmark code uses. */
public final class StringSplitter {
    private StringSplitter() {
    }

    /** Whether other occurs in text, compared without case when ignoreCase is set. */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** Whether the text is empty or holds only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
