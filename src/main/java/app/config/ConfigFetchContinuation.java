package app.config;

import app.remote.ConfigSync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Continuation for the config fetch. result stores the resumed value, and flags marks the
 * resumption.
 */
public final class ConfigFetchContinuation extends ContinuationImpl {
    public Object result;
    public int flags;

    public ConfigFetchContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the suspend function that it is being resumed.
        this.flags |= Integer.MIN_VALUE;
        return ConfigSync.fetch(null, this);
    }
}
