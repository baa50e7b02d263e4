/*
 * Holds the suspended state of TagStore.loadTags. On resume it stores the result, sets the top bit
 * of flags and calls loadTags again with itself.
 */
package app.search2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MethodContinuation extends ContinuationImpl {
    public Object result;
    public int flags;
    public final TagStore owner;

    public MethodContinuation(TagStore owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.loadTags(this);
    }
}
