/*
 * Runs tasks on a single-thread executor that is created on first use from a shared thread
 * factory. postToExecutor counts each post, creates the executor under the class lock if it does
 * not exist yet, and hands it the task wrapped in WrappedRunnable. runOnMainThread runs the task
 * inline only when the caller is the thread stored in mainThread, and otherwise posts it.
 */
package app.concurrent;

import app.threading.ThreadFactories;

import app.tasks.WrappedRunnable;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

public final class AppExecutor extends Thread {
    public static ExecutorService executor;
    public static AppExecutor mainThread;
    public static int pendingCount = 0;
    public static final Logger logger = Logger.getLogger(AppExecutor.class.getName());
    public static final ThreadFactories threadFactory = new ThreadFactories(4);

    public AppExecutor(Runnable runnable) {
        super(runnable);
    }

    // Runs inline when already on the executor thread, otherwise queues the task.
    public static void runOnMainThread(Runnable runnable) {
        if (Thread.currentThread() == mainThread) {
            runnable.run();
        } else {
            postToExecutor(runnable);
        }
    }

    public static void postToExecutor(Runnable runnable) {
        Executor executor2;
        // The null check and the creation share the class lock, so concurrent first posts still
        // get one executor; execute is called after the lock is released.
        synchronized (AppExecutor.class) {
            pendingCount++;
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor(threadFactory);
            }
            executor2 = executor;
        }
        executor2.execute(new WrappedRunnable(runnable, 3));
    }
}
