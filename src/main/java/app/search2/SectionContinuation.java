/*
 * Keeps the state of a suspended ArticleQuery.buildArticleQuery call. On resume, invokeSuspend
 * saves the value in result, sets the sign bit of label and calls buildArticleQuery again with
 * this frame.
 */
package app.search2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import query.SelectBuilder;

/**
 * Suspension frame for ArticleQuery.buildArticleQuery. query and subQuery hold the partly built
 * selects while it is suspended.
 */
public final class SectionContinuation extends ContinuationImpl {
    public ArticleQuery sorter;
    public SelectBuilder query;
    public SelectBuilder subQuery;
    public Object result;
    /**
     * invokeSuspend sets the sign bit on each resume and leaves the lower bits untouched.
     */
    public int label;
    public final ArticleQuery this$0;

    public SectionContinuation(ArticleQuery channelSorter, Continuation continuation) {
        super(continuation);
        this.this$0 = channelSorter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.buildArticleQuery(this);
    }
}
