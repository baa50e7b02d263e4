package app.util;

import java.util.Locale;

/** Text helpers that the shrinker gathered in one class. */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    /**
     * Readable text for a translation path that no translation map holds: the last part of the
     * path, its words split at capitals, e.g. "contentDescriptions.userAvatar" gives "User avatar".
     */
    public static String keyToText(String path) {
        String key = path.substring(path.lastIndexOf('.') + 1);
        String words = key.replaceAll("([a-z0-9])([A-Z])", "$1 $2").toLowerCase(Locale.ROOT);
        return words.isEmpty() ? words : Character.toUpperCase(words.charAt(0)) + words.substring(1);
    }

    /** {@link #keyToText} under the name the settings sections use for an untranslated tag. */
    public static String toDisplayName(String tag) {
        return keyToText(tag);
    }

    /** utils.DrawableUtils.setValue (a live value set from any thread), under the name the settings sections call. */
    public static void setValue(androidx.lifecycle.MutableLiveData liveData, Object value) {
        utils.DrawableUtils.setValue(liveData, value);
    }

    public static String toUpperCase(String text, Locale locale) {
        return text.toUpperCase(locale);
    }
}
