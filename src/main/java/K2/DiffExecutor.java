package K2;

import java.util.concurrent.ExecutorService;

/**
 * The lock and the shared background executor that list differs use for diffing (as
 * AsyncDifferConfig.Builder keeps them, privately), created on first use by the caller.
 */
public final class DiffExecutor {
    public static final Object sExecutorLock = new Object();
    public static ExecutorService sDiffExecutor;

    private DiffExecutor() {
    }
}
