/*
 * Keeps the locals of a suspended copyArticlesToChannel call, among them the target channel, the
 * current article and the iterator walking a collection, so the copy loop survives suspension.
 * Resuming stores the result, sets the sign bit of state and calls the static
 * copyArticlesToChannel with the owner and this object.
 */
package app.timeline;

import com.renmetix.androidcore.engine.database.entity.Article;
import com.renmetix.androidcore.engine.database.entity.Channel;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state of TimelineRepository.copyArticlesToChannel.
 */
public final class SyncArticleContinuation extends ContinuationImpl {
    public final TimelineRepository owner;

    public Collection collection;
    public Object temp;
    public Channel channel;
    public Article article;
    public Iterator iterator;
    public Object result;
    public int state;
    public TimelineRepository repository;

    public SyncArticleContinuation(final TimelineRepository repo,
            final ContinuationImpl continuation) {
        super(continuation);
        owner = repo;
    }

    @Override
    public final Object invokeSuspend(final Object object) {
        result = object;
        state |= Integer.MIN_VALUE;
        // The owner is passed explicitly because copyArticlesToChannel is static.
        return TimelineRepository.copyArticlesToChannel(owner, null, null, this);
    }
}
