/*
 * Keeps the progress of ActionRouter.openLink across suspensions. It holds a view, a flag, a value
 * and a view model between pauses, and invokeSuspend re-enters openLink with this object.
 */
package app.navigation;

import android.view.View;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewStateContinuation extends ContinuationImpl {
    public ActionRouter cachedViewModel;
    public boolean flag;
    public Object result;
    public int state;
    public Object value;
    public View view;
    public final ActionRouter viewModel;

    public ViewStateContinuation(ActionRouter viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed outcome is stored in value for openLink to pick up.
        this.value = obj;
        // flag the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.viewModel.openLink(null, null, false, null, this);
    }
}
