/*
 * Holds the suspended state of loadArticleDetail. subject keeps the article and outer keeps a
 * router across suspension, and invokeSuspend re-enters the method on owner with this object.
 */
package app.navigation;

import app.channelfilter.ArticleBase;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine continuation for {@link ActionRouter#loadArticleDetail}.
 */
public final class ContinuationI extends ContinuationImpl {
    public ArticleBase subject;
    public ActionRouter outer;
    public final ActionRouter owner;
    public int stateBits;
    public Object value;

    public ContinuationI(ActionRouter actionRouter, ContinuationImpl continuation) {
        super(continuation);
        this.owner = actionRouter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks this call as a resumption of this continuation; value holds the
        // result passed in.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.loadArticleDetail(null, this);
    }
}
