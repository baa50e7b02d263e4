/*
 * Continuation for ArticleQuery.getArticleItem with a slot for an article query; resuming saves
 * the produced value, sets label's sign bit to mark the resume and re-enters getArticleItem on the
 * owner.
 */
package app.search2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationStateE extends ContinuationImpl {
    public ArticleQuery articleQuery;
    public Object value;
    public int label;
    public final ArticleQuery owner;

    public ContinuationStateE(ArticleQuery articleQuery, ContinuationImpl continuation) {
        super(continuation);
        this.owner = articleQuery;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getArticleItem(this);
    }
}
