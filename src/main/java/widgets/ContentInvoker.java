package widgets;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** Composes a composable content lambda in the caller's composer, with the caller's changed flags. */
public final class ContentInvoker {
    private ContentInvoker() {
    }

    public static void invokeContent(Object content, Composer composer, int changed) {
        ((Function2) content).invoke(composer, Integer.valueOf(changed));
    }
}
