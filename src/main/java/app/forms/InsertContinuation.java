/*
 * Keeps PollForm.buildHtml's model, pending markup element, result and state across suspensions.
 * Each resume stores the result, sets the sign bit of state, and re-enters buildHtml with false as
 * its first argument.
 */
package app.forms;

import markup.MarkupElement;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for PollForm.buildHtml.
public final class InsertContinuation extends ContinuationImpl {
    public PollForm model;
    public MarkupElement pending;
    public Object result;
    public int state;
    public final PollForm owner;

    public InsertContinuation(PollForm pollInsert2, ContinuationImpl continuation) {
        super(continuation);
        this.owner = pollInsert2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.buildHtml(false, this);
    }
}
