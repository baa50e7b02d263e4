package app.coroutines;

import scheduling.BackgroundScheduler;

/** The app's coroutine dispatchers under the code's name. */
public final class CoroutineDispatchers {
    public static final BackgroundScheduler background = BackgroundScheduler.INSTANCE;

    private CoroutineDispatchers() {
    }
}
