package app.text;

import java.util.Locale;

/** Text helpers of the row bindings. */
public final class StringUtils {
    private StringUtils() {
    }

    /** The text with its first character upper-cased in the default locale, e.g. "deutsch" -> "Deutsch". */
    public static String capitalizeFirst(String text) {
        return text.isEmpty() ? text : text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }
}
