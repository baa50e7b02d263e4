package app.coroutines;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

/** The coroutine builders under the names that some of the code uses. */
public final class CoroutineBuilders extends BuildersKt {
    /** A new job with no parent. */
    public static CompletableJob newJob() {
        return JobKt.Job(null);
    }
}
