package tb;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * A suspending lambda (kotlin SuspendLambda) under its shrunk name: d is create, j is
 * invokeSuspend.
 */
public abstract class i_2 extends SuspendLambda implements rb.d_2<Object> {
    public i_2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public abstract rb.d_2 d(Object value, rb.d_2 completion);

    public abstract Object j(Object result);

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation create(Object value, Continuation completion) {
        return d(value, rb.d_2.of(completion));
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return j(result);
    }
}
