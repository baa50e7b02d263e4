package app.coroutines;

/** The coroutine builders under the names that some of the code uses. */
public final class CoroutineBuilders extends BuildersKt {
    /** A new job with no parent. */
    public static Rc.g0_2 newJob() {
        return b();
    }
}
