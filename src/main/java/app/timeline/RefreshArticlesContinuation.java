/*
 * Keeps the locals of a suspended saveArticles call, such as the article list, the current
 * article, an iterator, a collection and a boolean flag, so a save loop can continue across
 * suspensions. Resuming stores the result, sets the sign bit of state and calls saveArticles again
 * with this object.
 */
package app.timeline;

import com.renmetix.androidcore.engine.timeline.json.Article;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state of TimelineRepository.saveArticles.
 */
public final class RefreshArticlesContinuation extends ContinuationImpl {
    public final TimelineRepository owner;

    public Object result;
    public int state;
    public Article article;
    public Collection collection;
    public Iterator iterator;
    public TimelineRepository repository;
    public List articles;

    public boolean flag;

    public RefreshArticlesContinuation(final TimelineRepository repo,
            final ContinuationImpl continuation) {
        super(continuation);
        owner = repo;
    }

    @Override
    public final Object invokeSuspend(final Object object) {
        result = object;
        state |= Integer.MIN_VALUE;
        return owner.saveArticles(null, false, this);
    }
}
