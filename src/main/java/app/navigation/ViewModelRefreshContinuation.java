/*
 * Keeps the progress of ArticleDetailViewModel.downloadArticle between suspensions. It holds a
 * view model between pauses, and invokeSuspend calls the static method again with this object.
 */
package app.navigation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelRefreshContinuation extends ContinuationImpl {
    public ArticleDetailViewModel cachedViewModel;
    public Object result;
    public int state;
    public final ArticleDetailViewModel viewModel;

    public ViewModelRefreshContinuation(ArticleDetailViewModel viewModel,
                                        ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the outcome of the awaited step so the re-entered downloadArticle can read it.
        this.result = obj;
        // flag the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return ArticleDetailViewModel.downloadArticle(this.viewModel, null, this);
    }
}
