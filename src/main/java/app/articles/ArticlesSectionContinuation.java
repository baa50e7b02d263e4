/*
 * Holds the suspended state of ArticlesBlock.fetchItems. It records the resume result and the
 * label, and keeps fields for the block, the section and an index. When resumed, it re-enters
 * fetchItems with itself as the continuation.
 */
package app.articles;

import app.search2.ChannelContext;
import app.suspend.ContinuationImpl;

public final class ArticlesSectionContinuation extends ContinuationImpl {
    public ArticlesBlock context;
    public final ArticlesBlock outer;
    public ChannelContext section;
    public int index;
    public int label;
    public Object result;

    public ArticlesSectionContinuation(ArticlesBlock articlesBlock, ContinuationImpl continuation) {
        super(continuation);
        this.outer = articlesBlock;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call as a resume of this continuation, by the
        // Kotlin coroutine convention, so fetchItems can carry on from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.outer.fetchItems(null, null, 0, this);
    }
}
