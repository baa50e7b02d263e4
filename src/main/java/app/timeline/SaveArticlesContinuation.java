/*
 * Keeps the state of a suspended fetchArticlesById call. Resuming stores the incoming value, sets
 * the sign bit of state to mark resumption and calls fetchArticlesById again with this object.
 */
package app.timeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state of TimelineRepository.fetchArticlesById.
 */
public final class SaveArticlesContinuation extends ContinuationImpl {
    public final TimelineRepository owner;
    public Object value;
    public int state;

    public SaveArticlesContinuation(final TimelineRepository repo,
            final ContinuationImpl continuation) {
        super(continuation);
        owner = repo;
    }

    @Override
    public final Object invokeSuspend(final Object v) {
        value = v;
        state |= Integer.MIN_VALUE;
        return owner.fetchArticlesById(null, this);
    }
}
