/*
 * Continuation frame for DialogHelper.load. It keeps the owner and the result delivered on resume,
 * so the load can continue after suspending.
 */
package app.plugin;

import app.version2.DialogHelper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ZipLoadContinuation extends ContinuationImpl {
    public DialogHelper owner;
    public final DialogHelper stateMachine;
    public Object result;
    public int labelBits;

    public ZipLoadContinuation(DialogHelper stateMachine, ContinuationImpl continuation) {
        super(continuation);
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        // Store the result, mark the continuation as resumed and re-enter the loader
        this.result = arg;
        // Setting the sign bit tells load this is a resumed frame, not a fresh call.
        this.labelBits = this.labelBits | Integer.MIN_VALUE;

        // It re-enters load with only this frame; the other state comes from fields set before
        // suspension.
        return this.stateMachine.load(this);
    }
}
