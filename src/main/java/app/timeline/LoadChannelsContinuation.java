/*
 * Keeps the state of a suspended withLock call, including the callback to run. Resuming stores the
 * result, sets the sign bit of state to mark resumption and calls withLock again with this object
 * so the locked work goes on from the saved step.
 */
package app.timeline;

import functions.ActionCallback;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state of TimelineRepository.withLock.
 */
public final class LoadChannelsContinuation extends ContinuationImpl {
    public final TimelineRepository owner;

    public ActionCallback callback;
    public int state;
    public Object result;
    public TimelineRepository repository;

    public LoadChannelsContinuation(final TimelineRepository repo,
            final ContinuationImpl continuation) {
        super(continuation);
        owner = repo;
    }

    @Override
    public final Object invokeSuspend(final Object object) {
        result = object;
        state |= Integer.MIN_VALUE;
        return owner.withLock(null, this);
    }
}
