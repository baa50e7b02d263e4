/*
 * Holds suspended state for ArticleDetailViewModel.resolveArticleSource: the resume result, a
 * status field, and the zone and first argument kept across the suspension.
 */
package app.navigation;

import app.search2.ChildContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public final ArticleDetailViewModel owner;
    public int stateBits;

    public ChildContext zone;
    public Object firstArg;

    public LoadContinuation(ArticleDetailViewModel articleDetailViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = articleDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of stateBits and then calls resolveArticleSource again with null
        // arguments and this continuation, so the call continues from the state saved here.
        this.stateBits |= Integer.MIN_VALUE;
        return ArticleDetailViewModel.resolveArticleSource(this.owner, null, null, this);
    }
}
