/*
 * Coroutine continuation for TaskCallback.loadTask. On resume it stores the result, sets the sign
 * bit of label to mark a resumption, and calls loadTask(this) again. It returns Unit whatever
 * loadTask returns.
 */
package app.repository.continuation;

import app.component.TaskCallback;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final TaskCallback repository;

    public LoadContinuation(TaskCallback taskCallback, ContinuationImpl continuation) {
        super(continuation);
        this.repository = taskCallback;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        this.repository.loadTask(this);
        return Unit.INSTANCE;
    }
}
