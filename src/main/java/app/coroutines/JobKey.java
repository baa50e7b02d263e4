package app.coroutines;

import kotlinx.coroutines.Job;

/** The context key of a coroutine's Job (Job.Key) under the name the code uses. */
public final class JobKey {
    public static final Job.Key INSTANCE = Job.Key;

    private JobKey() {
    }
}
