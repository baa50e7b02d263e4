package app.tasks;

import app.concurrent.AppExecutor;

/**
 * Wraps a task for an executor. Kind 3 is AppExecutor's: the task runs, then it no longer counts
 * as pending, also when it fails.
 */
public final class WrappedRunnable implements Runnable {
    public final Runnable runnable;
    public final int kind;

    public WrappedRunnable(Runnable runnable, int kind) {
        this.runnable = runnable;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            this.runnable.run();
        } finally {
            if (this.kind == 3) {
                synchronized (AppExecutor.class) {
                    AppExecutor.pendingCount--;
                }
            }
        }
    }
}
