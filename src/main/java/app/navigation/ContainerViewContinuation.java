/*
 * Keeps the progress of ActionRouter.openForm while it is suspended. It holds a view, an index, a
 * container and a view model between pauses, and invokeSuspend re-enters openForm with this
 * object.
 */
package app.navigation;

import android.view.View;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContainerViewContinuation extends ContinuationImpl {
    public ActionRouter cachedViewModel;
    public Bb.y_2 container;
    public int index;
    public Object result;
    public int state;
    public View view;
    public final ActionRouter viewModel;

    public ContainerViewContinuation(ActionRouter viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the awaited call's result or failure for the resumed openForm to read.
        this.result = obj;
        // flag the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.viewModel.openForm(0, null, this);
    }
}
