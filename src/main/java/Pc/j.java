package Pc;

import kotlin.text.StringsKt;

/** Kotlin's string functions under their shrunk names; only the ones base-ui calls so far. */
public final class j {
    private j() {
    }

    /** lastIndexOf(needle) with the default start (the end) and case: mask 6 marks those defaults. */
    public static int Y0(int defaultsMask, CharSequence text, String needle) {
        return StringsKt.lastIndexOf(text, needle, StringsKt.getLastIndex(text), false);
    }
}
