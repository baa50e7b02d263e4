/*
 * Keeps the progress of ActionRouter.findChannel across suspensions. invokeSuspend re-enters
 * findChannel with this object so the method continues from its stored state.
 */
package app.navigation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelResultContinuation extends ContinuationImpl {
    public ActionRouter cachedViewModel;
    public Object result;
    public int state;
    public final ActionRouter viewModel;

    public ViewModelResultContinuation(ActionRouter viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Keeps the awaited result or failure for the re-entered findChannel.
        this.result = obj;
        // flag the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.viewModel.findChannel(0L, this);
    }
}
