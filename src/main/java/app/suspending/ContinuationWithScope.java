package app.suspending;

import kotlin.coroutines.Continuation;

import suspendable.SuspendBlock;

/** A suspending lambda run in a coroutine scope: the code's second name for SuspendBlock. */
public abstract class ContinuationWithScope extends SuspendBlock {
    public ContinuationWithScope(int arity, Continuation completion) {
        super(arity, completion);
    }
}
