package Pc;

import java.util.List;

import kotlin.text.StringsKt;

/** Kotlin's string functions (kotlin.text.StringsKt) under the shrunk names the code calls. */
public class j {
    /** The index of the first such character. The mask marks the start and the case as defaults. */
    public static int S0(CharSequence text, char c, int startIndex, int mask) {
        return StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, false);
    }

    public static boolean V0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** The last character (kotlin.text.StringsKt.last). */
    public static char W0(CharSequence text) {
        return StringsKt.last(text);
    }

    /** The index of the last such character, searching the whole text. */
    public static int X0(char c, int startIndex, int mask, CharSequence text) {
        return StringsKt.lastIndexOf(text, c, (mask & 2) != 0 ? StringsKt.getLastIndex(text) : startIndex, false);
    }

    /** The index of the last occurrence of the string, searching the whole text. */
    public static int Y0(int mask, CharSequence text, String string) {
        return StringsKt.lastIndexOf(text, string, StringsKt.getLastIndex(text), false);
    }

    public static String d1(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    public static CharSequence e1(CharSequence text, int startIndex, int endIndex, CharSequence replacement) {
        return StringsKt.replaceRange(text, startIndex, endIndex, replacement);
    }

    /** The text split at each of the delimiters. */
    public static List<String> g1(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static boolean K0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** The first n characters. */
    public static String p1(int n, String text) {
        return StringsKt.take(text, n);
    }

    public static CharSequence q1(CharSequence text) {
        return StringsKt.trim(text);
    }
}
