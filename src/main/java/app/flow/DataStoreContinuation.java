/*
 * Continuation holding label and the last result; each resumption stores the result and calls
 * source.a again, passing itself as the continuation.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DataStoreContinuation extends ContinuationImpl {
    public final D.f_2 source;
    public int label;
    public Object result;

    public DataStoreContinuation(D.f_2 source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, so the low bits survive: a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.source.a(null, this);
    }
}
