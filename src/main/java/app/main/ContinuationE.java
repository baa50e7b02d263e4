/*
 * Keeps the state of the static MainViewModel.refreshContent across a suspension; lastValue
 * carries a value over to the resumed call.
 */
package app.main;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationE extends ContinuationImpl {
    public final MainViewModel viewModel;
    public Object result;
    public Object lastValue;
    public int label;

    public ContinuationE(MainViewModel mainViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set, then refreshContent is re-entered with the view model.
        this.label |= Integer.MIN_VALUE;
        return MainViewModel.refreshContent(this.viewModel, this);
    }
}
