package text;

/**
 * Kotlin's string search (kotlin.text.StringsKt.indexOf) under the form the compiled callers use:
 * mask bit 2 leaves the start index at 0, bit 4 ignoreCase at false.
 */
public final class StringsKt {
    private StringsKt() {
    }

    public static int indexOf$default(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        return kotlin.text.StringsKt.indexOf(text, other, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) != 0 ? false : ignoreCase);
    }
}
