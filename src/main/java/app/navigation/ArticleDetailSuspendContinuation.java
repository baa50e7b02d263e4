/*
 * Keeps the progress of ActionRouter.fetchArticleByLink across suspensions. The article and view
 * model fields hold values between pauses, and invokeSuspend re-enters that method with this
 * object so it continues where it stopped.
 */
package app.navigation;

import com.renmetix.androidcore.engine.timeline.ArticleDetail;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ArticleDetailSuspendContinuation extends ContinuationImpl {
    public ArticleDetail article;
    public ActionRouter cachedViewModel;
    public Object result;
    public int state;
    public final ActionRouter viewModel;

    public ArticleDetailSuspendContinuation(ActionRouter viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Holds the awaited call's outcome so the re-entered method can pick it up.
        this.result = obj;
        // flag the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.viewModel.fetchArticleByLink(null, this);
    }
}
