/*
 * Keeps the progress of ActionRouter.fetchArticleDetail so that the suspend method can pause and
 * later go on. Its fields hold the article and the view model between pauses, and invokeSuspend
 * re-enters the method with this object.
 */
package app.navigation;

import com.renmetix.androidcore.engine.timeline.ArticleDetail;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ArticleDetailContinuation extends ContinuationImpl {
    public ArticleDetail article;
    public ActionRouter cachedViewModel;
    public Object result;
    public int state;
    public final ActionRouter viewModel;

    public ArticleDetailContinuation(ActionRouter viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the value or failure the awaited call produced, so the re-entered method can read
        // it.
        this.result = obj;
        // flag the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.viewModel.fetchArticleDetail(0L, null, this);
    }
}
