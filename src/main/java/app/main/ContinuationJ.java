/*
 * Keeps the state of the static MainViewModel.syncLanguage across a suspension; owner keeps the
 * view model for the resumed call.
 */
package app.main;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationJ extends ContinuationImpl {
    public final MainViewModel viewModel;
    public Object result;
    public MainViewModel owner;
    public int label;

    public ContinuationJ(MainViewModel mainViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set, then syncLanguage is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return MainViewModel.syncLanguage(this.viewModel, this);
    }
}
