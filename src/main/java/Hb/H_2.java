package Hb;

import java.util.Locale;

import androidx.lifecycle.MutableLiveData;

/**
 * Helpers under their shrunk name: d sets a LiveData's value (posting it from a background
 * thread, as utils.DrawableUtils.setValue), e and f are Kotlin's capitalize() and capitalize(locale).
 */
public final class H_2 {
    private H_2() {
    }

    public static void d(MutableLiveData liveData, Object value) {
        utils.DrawableUtils.setValue(liveData, value);
    }

    @SuppressWarnings("deprecation")
    public static String e(String text) {
        return kotlin.text.StringsKt.capitalize(text);
    }

    @SuppressWarnings("deprecation")
    public static String f(String text, Locale locale) {
        return kotlin.text.StringsKt.capitalize(text, locale);
    }
}
