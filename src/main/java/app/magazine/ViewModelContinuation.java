/*
 * Resumption frame for the static ArticleListViewModel.pagedArticles. When resumed, it saves the
 * result, sets the sign bit of label and calls pagedArticles with owner2 and itself, so the call
 * continues from this frame.
 */
package app.magazine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelContinuation extends ContinuationImpl {
    public ArticleListViewModel owner;
    public final ArticleListViewModel owner2;

    public Object result;

    public int label;

    public ViewModelContinuation(ArticleListViewModel articleListViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner2 = articleListViewModel;

    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ArticleListViewModel.pagedArticles(this.owner2, this);
    }
}
