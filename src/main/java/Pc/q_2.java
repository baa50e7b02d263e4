package Pc;

import kotlin.text.StringsKt;

/** Kotlin's string functions under their shrunk names; only the ones base-ui calls so far. */
public final class q_2 {
    private q_2() {
    }

    /** endsWith, case-sensitive. */
    public static boolean y0(String text, String suffix) {
        return StringsKt.endsWith(text, suffix, false);
    }
}
