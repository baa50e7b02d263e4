package app.threading;

import java.util.concurrent.ThreadFactory;

import app.concurrent.AppExecutor;

/**
 * Thread factories told apart by kind. Kind 4 makes the AppExecutor thread, and records it as the
 * thread that AppExecutor.runOnMainThread runs on directly.
 */
public final class ThreadFactories implements ThreadFactory {
    public final int kind;

    public ThreadFactories(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        if (kind != 4) {
            return new Thread(runnable);
        }
        AppExecutor thread = new AppExecutor(runnable);
        thread.setName("AppExecutor");
        AppExecutor.mainThread = thread;
        return thread;
    }
}
