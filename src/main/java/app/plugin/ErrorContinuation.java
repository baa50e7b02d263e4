/*
 * Continuation frame for a suspend call on DialogHelper.resolve. It keeps the error across
 * suspension, and the result delivered on resume, so that resolve can continue where it left off.
 */
package app.plugin;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import result.ErrorValue;
import app.version2.DialogHelper;

public final class ErrorContinuation extends ContinuationImpl {
    public final DialogHelper stateMachine;
    public ErrorValue error;
    public Object result;
    public int labelBits;

    public ErrorContinuation(DialogHelper stateMachine, ContinuationImpl continuation) {
        super(continuation);
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        // Store the result, mark the continuation as resumed and re-enter the loader
        this.result = arg;
        // The sign bit marks the frame as resumed, so the state machine reuses this frame instead
        // of creating a new one.
        this.labelBits = this.labelBits | Integer.MIN_VALUE;

        return this.stateMachine.resolve(null, null, this);
    }
}
