package app.contexts;

import kotlin.coroutines.CoroutineContext;

/** Coroutine context helpers under the names that the messenger's dialogs use. */
public final class ContextUtils {
    private ContextUtils() {
    }

    /** The two contexts joined (first.plus(second)): an element of second replaces one of first under the same key. */
    public static CoroutineContext combine(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
