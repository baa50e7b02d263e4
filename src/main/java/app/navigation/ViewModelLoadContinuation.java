/*
 * Keeps the progress of ArticleDetailViewModel.getFailedDownloads across suspensions.
 * invokeSuspend re-enters that static method with the view model and this object so the method can
 * continue.
 */
package app.navigation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelLoadContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final ArticleDetailViewModel viewModel;

    public ViewModelLoadContinuation(ArticleDetailViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Holds the awaited call's value or failure for the resumed method.
        this.result = obj;
        // flag the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return ArticleDetailViewModel.getFailedDownloads(this.viewModel, null, this);
    }
}
