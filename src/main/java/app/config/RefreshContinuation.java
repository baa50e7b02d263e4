/*
 * Continuation object for ConfigSync.refresh. invokeSuspend stores the resumed result, sets the
 * resume flag and calls refresh again with this continuation, passing null for the other two
 * arguments.
 */
package app.config;

import app.remote.ConfigSync;
import app.sync.RefreshRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class RefreshContinuation extends ContinuationImpl {
    public Function1 callback;
    public Object result;
    public int flags;
    public RefreshRepository repository;

    public RefreshContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the suspend function that it is being resumed.
        this.flags |= Integer.MIN_VALUE;
        return ConfigSync.refresh(null, null, this);
    }
}
