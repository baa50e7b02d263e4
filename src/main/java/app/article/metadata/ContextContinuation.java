/*
 * Continuation object for ProfileCollectionLoader.loadProfileCollection, carrying a ChildContext,
 * state and result. Resuming stores the value and calls loadProfileCollection again with a null
 * first argument and itself.
 */
package app.article.metadata;

import app.search2.ChildContext;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContextContinuation extends ContinuationImpl {
    public ChildContext context;
    public int state;
    public final ProfileCollectionLoader this$0;
    public Object result = null;

    public ContextContinuation(ProfileCollectionLoader profileCollectionLoader, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = profileCollectionLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit on, lower bits unchanged: state 2 becomes 0x80000002.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.loadProfileCollection(null, this);
    }
}
