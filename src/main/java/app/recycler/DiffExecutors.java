package app.recycler;

import java.util.concurrent.ExecutorService;

/**
 * The background executor that the list adapters share for diffing, created once under lock by
 * the first adapter that needs it.
 */
public final class DiffExecutors {
    public static final Object lock = new Object();
    public static ExecutorService executor;

    private DiffExecutors() {
    }
}
