package Pc;

import java.util.Locale;

import kotlin.text.StringsKt;

/** Kotlin's JVM string functions (kotlin.text.StringsKt) under the shrunk names the code calls. */
public class q_2 {
    /** The text with its first letter in upper case. */
    public static String x0(String text) {
        return text.isEmpty() ? text : text.substring(0, 1).toUpperCase(Locale.ROOT) + text.substring(1);
    }

    public static boolean y0(String text, String suffix) {
        return StringsKt.endsWith(text, suffix, false);
    }

    /** The text n times over. */
    public static String C0(int n, CharSequence text) {
        return StringsKt.repeat(text, n);
    }

    public static String D0(String text, char oldChar, char newChar) {
        return StringsKt.replace(text, oldChar, newChar, false);
    }

    public static String E0(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static boolean H0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static Integer I0(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
