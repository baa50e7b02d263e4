/*
 * Carries the result and state of InsertForm.checkCanSubmit across suspensions. On each resume it
 * stores the incoming result, sets the sign bit of state, and calls checkCanSubmit again with this
 * same object.
 */
package app.forms;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for InsertForm.checkCanSubmit.
public final class FormSearchContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final InsertForm owner;

    public FormSearchContinuation(InsertForm insertForm, ContinuationImpl continuation) {
        super(continuation);
        this.owner = insertForm;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.checkCanSubmit(this);
    }
}
