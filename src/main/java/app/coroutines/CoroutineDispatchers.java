package app.coroutines;

import scheduling.BackgroundScheduler;

/** The app's coroutine dispatchers under the code's name. */
public final class CoroutineDispatchers {
    public static final BackgroundScheduler background = BackgroundScheduler.INSTANCE;
    public static final Yc.c_2 io = Rc.L_2.c;

    private CoroutineDispatchers() {
    }
}
