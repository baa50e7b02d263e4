/*
 * Coroutine continuation for TaskCallback.clearTask. On resume it stores the result, sets the sign
 * bit of label to mark a resumption, and calls clearTask(null, this) again. It returns Unit
 * whatever clearTask returns.
 */
package app.repository.continuation;

import app.component.TaskCallback;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final TaskCallback repository;

    public ClearContinuation(TaskCallback taskCallback, ContinuationImpl continuation) {
        super(continuation);
        this.repository = taskCallback;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        this.repository.clearTask(null, this);
        return Unit.INSTANCE;
    }
}
