package utils;

import android.os.Looper;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.runtime.Composer;
import androidx.lifecycle.MutableLiveData;

/** LiveData helpers: setValue sets the value on the main thread and posts it from any other. */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    public static void setValue(MutableLiveData liveData, Object value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(value);
        } else {
            liveData.postValue(value);
        }
    }

    /** The same as setValue, under the name SearchFragment calls. */
    public static void updateValue(MutableLiveData liveData, Object value) {
        setValue(liveData, value);
    }

    /** The same as setValue, under the name the plugin, toggle and host lambdas call. */
    public static void update(MutableLiveData liveData, Object value) {
        setValue(liveData, value);
    }

    /** Sets an observable field, under the name the content screen's bar style is set by. */
    public static void setup(androidx.databinding.ObservableField field, Object value) {
        field.set(value);
    }

    /** Starts block in a lifecycle's scope, which cancels it when that lifecycle ends (the comment editor's keyboard). */
    public static kotlinx.coroutines.Job launch(androidx.lifecycle.LifecycleCoroutineScope scope, kotlin.jvm.functions.Function2 block) {
        return kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
    }

    /** Whether the system shows its dark theme, read in a composition (Compose's isSystemInDarkTheme). */
    public static boolean isDarkTheme(Composer composer) {
        return DarkThemeKt.isSystemInDarkTheme(composer, 0);
    }
}
