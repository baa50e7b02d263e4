/*
 * Keeps the state of a suspended fetchArticleByLink call. Resuming stores the incoming result,
 * sets the sign bit of state to mark resumption and calls fetchArticleByLink again with this
 * object so it picks up from the saved step.
 */
package app.timeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state of TimelineRepository.fetchArticleByLink.
 */
public final class FetchArticlesContinuation extends ContinuationImpl {
    public final TimelineRepository owner;

    public TimelineRepository repository;
    public int state;
    public Object result;

    public FetchArticlesContinuation(final TimelineRepository repo,
            final ContinuationImpl continuation) {
        super(continuation);
        owner = repo;
    }

    @Override
    public final Object invokeSuspend(final Object object) {
        result = object;
        state |= Integer.MIN_VALUE;
        return owner.fetchArticleByLink(null, this);
    }
}
