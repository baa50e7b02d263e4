/*
 * Keeps the locals of a suspended syncChannelArticles call, including its iterators over articles,
 * the shared ObjectRef and the current article id, so a loop can continue after each suspension.
 * Resuming stores the result, sets the sign bit of state and calls syncChannelArticles again with
 * this object.
 */
package app.timeline;

import com.renmetix.androidcore.engine.timeline.json.ArticleDetailResponse;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Suspension state of TimelineRepository.syncChannelArticles.
 */
public final class FetchArticleDetailsContinuation extends ContinuationImpl {
    public ArticleDetailResponse detail;
    public Object value;

    public final TimelineRepository owner;

    public Object result2;
    public int state;

    public Iterator iterator;
    public Iterator remaining;

    public TimelineRepository repository;
    public List articles;
    public ObjectRef source;

    public Object firstItem;
    public Object secondItem;
    public Object item;
    public Object element;

    public long articleId;

    public FetchArticleDetailsContinuation(final TimelineRepository timelineRepository,
        final ContinuationImpl continuation)
    {
        super(continuation);
        this.owner = timelineRepository;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result2 = result2;
        // The sign bit is set on top of the saved step, so the lower bits still tell where to
        // continue.
        this.state |= Integer.MIN_VALUE;
        return owner.syncChannelArticles(null, this);
    }
}
