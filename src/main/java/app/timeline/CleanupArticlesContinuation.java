/*
 * Keeps the locals of a suspended toArticleDetail call on its repository. On resumption it stores
 * the incoming result, sets the sign bit of state to mark that this object is being resumed, and
 * calls toArticleDetail again with itself so the call continues from the saved fields.
 */
package app.timeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state of TimelineRepository.toArticleDetail.
 */
public final class CleanupArticlesContinuation extends ContinuationImpl {
    public Object channel;

    public final TimelineRepository owner;

    public TimelineRepository repository;
    public Object value;
    public int state;
    public Object result;

    public CleanupArticlesContinuation(final TimelineRepository repo,
            final ContinuationImpl continuation) {
        super(continuation);
        owner = repo;
    }

    @Override
    public final Object invokeSuspend(final Object object) {
        value = object;
        state |= Integer.MIN_VALUE;
        return owner.toArticleDetail(null, this);
    }
}
