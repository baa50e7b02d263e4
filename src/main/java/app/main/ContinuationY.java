/*
 * Keeps MainViewModel.logout's state across a suspension. owner and savedValue keep the view model
 * and an int for the resumed call.
 */
package app.main;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationY extends ContinuationImpl {
    public int label;
    public final MainViewModel viewModel;
    public Object result;
    public MainViewModel owner;
    public int savedValue;

    public ContinuationY(MainViewModel mainViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before logout is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.logout(this);
    }
}
