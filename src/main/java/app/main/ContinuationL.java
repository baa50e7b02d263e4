/*
 * Keeps the state of the static MainViewModel.syncSettings across a suspension. owner and previous
 * keep the view model and an earlier value for the resumed call.
 */
package app.main;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationL extends ContinuationImpl {
    public MainViewModel owner;
    public Object previous;
    public final MainViewModel viewModel;
    public Object result;
    public int label;

    public ContinuationL(MainViewModel mainViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set, then syncSettings is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return MainViewModel.syncSettings(this.viewModel, this);
    }
}
