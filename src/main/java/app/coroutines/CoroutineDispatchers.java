package app.coroutines;

import kotlinx.coroutines.CoroutineDispatcher;

/** The app's coroutine dispatchers under the code's name. */
public final class CoroutineDispatchers {
    public static final CoroutineDispatcher background = kotlinx.coroutines.Dispatchers.getDefault();
    public static final CoroutineDispatcher io = kotlinx.coroutines.Dispatchers.getIO();

    private CoroutineDispatchers() {
    }
}
