package Hb;

import java.util.Locale;

import androidx.lifecycle.MutableLiveData;

/**
 * Helpers under their shrunk name: d sets a LiveData's value (posting it from a background
 * thread, as utils.DrawableUtils.setValue), f is Kotlin's capitalize(locale).
 */
public final class H_2 {
    private H_2() {
    }

    public static void d(MutableLiveData liveData, Object value) {
        utils.DrawableUtils.setValue(liveData, value);
    }

    @SuppressWarnings("deprecation")
    public static String f(String text, Locale locale) {
        return kotlin.text.StringsKt.capitalize(text, locale);
    }
}
