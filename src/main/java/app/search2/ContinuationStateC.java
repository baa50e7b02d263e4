/*
 * Continuation for ArticleQuery.getChannel: on resume it keeps the produced value, sets label's
 * sign bit as the resume marker and re-enters getChannel with itself.
 */
package app.search2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationStateC extends ContinuationImpl {
    public Object result;
    public int label;
    public final ArticleQuery query;

    public ContinuationStateC(ArticleQuery articleQuery, ContinuationImpl continuation) {
        super(continuation);
        this.query = articleQuery;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.query.getChannel(this);
    }
}
