/*
 * Keeps the progress of ActionRouter.findArticle across suspensions. invokeSuspend re-enters
 * findArticle with this object so the method can continue from where it paused.
 */
package app.navigation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelSuspendContinuation extends ContinuationImpl {
    public ActionRouter cachedViewModel;
    public Object result;
    public int state;
    public Object value;
    public final ActionRouter viewModel;

    public ViewModelSuspendContinuation(ActionRouter viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed outcome goes into value here, not into result.
        this.value = obj;
        // flag the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.viewModel.findArticle(0L, null, this);
    }
}
