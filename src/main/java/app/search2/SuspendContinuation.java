/*
 * Keeps ChannelDeleter.delete's locals, stateHolder and session, across suspension. invokeSuspend
 * stores the result, sets label's sign bit to mark a resume, and calls delete again with a null
 * first argument.
 */
package app.search2;

import app.session.Session;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public ChannelDeleter stateHolder;
    public Session session;

    public final ChannelDeleter owner;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj_) {
        this.result = obj_;
        this.label |= Integer.MIN_VALUE;
        return this.owner.delete(null, this);
    }

    public SuspendContinuation(ChannelDeleter h0_, ContinuationImpl completion) {
        super(completion);
        this.owner = h0_;
    }
}
