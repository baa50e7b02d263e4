/*
 * Runs a callback once in the background on the IO dispatcher and exposes an atomic flag telling
 * whether that run is still in progress. The constructor sets running to true, then launches
 * FlagResetBlock, which clears the flag after the callback has returned, so the flag reads true
 * from construction until that point.
 */
package auth.login;

import kotlin.jvm.internal.Intrinsics;

import functions.Callback;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class FlagScope implements CoroutineScope {
    public final Callback block;
    /**
     * The IO dispatcher serves as the whole coroutine context returned by getCoroutineContext, so
     * a launch with an empty extra context runs on IO.
     */
    public final CoroutineDispatcher coroutineContext;
    public final AtomicBoolean running;
    public Job job;

    public FlagScope(Callback block) {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        Intrinsics.checkNotNullParameter(dispatcher, "coroutineContext");
        this.block = block;
        this.coroutineContext = dispatcher;
        // Set before the launch so the coroutine, which may start at once on another thread,
        // cannot clear the flag before it is first set.
        this.running = new AtomicBoolean(true);
        // The block is started right away; running stays true until it returns.
        this.job = BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FlagResetBlock(block, this, null));
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }
}
