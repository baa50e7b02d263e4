package app.coroutines;

/** The coroutine builders under the names that some of the code uses. */
public final class CoroutineBuilders extends BuildersKt {
    /** A new job with no parent. */
    public static JobHandle newJob() {
        return (JobHandle) b();
    }
}
