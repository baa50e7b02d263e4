package app.util;

import java.util.Locale;

/** Text helpers that the shrinker gathered in one class. */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    public static String toUpperCase(String text, Locale locale) {
        return text.toUpperCase(locale);
    }
}
