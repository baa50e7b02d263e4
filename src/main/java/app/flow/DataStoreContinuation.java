package app.flow;

import rb.d_2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DataStoreContinuation extends ContinuationImpl {
    public final D.f_2 source;
    public int label;
    public Object result;

    public DataStoreContinuation(D.f_2 source, d_2 completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label marks this as a resumption before a is re-entered with the stored
        // result.
        this.label |= Integer.MIN_VALUE;
        return this.source.a(null, this);
    }
}
