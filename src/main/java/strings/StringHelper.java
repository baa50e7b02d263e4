package strings;

import kotlin.text.StringsKt;

/** Kotlin's string functions under the names that some of the code uses. */
public final class StringHelper {
    private StringHelper() {
    }

    public static String trimIndent(String text) {
        return StringsKt.trimIndent(text);
    }
}
