/*
 * Keeps MainViewModel.runSchedule's state across a suspension; resuming stores the result and
 * calls runSchedule again with this object.
 */
package app.main;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationB extends ContinuationImpl {
    public final MainViewModel viewModel;
    public Object result;
    public int label;

    public ContinuationB(MainViewModel mainViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set just before re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.runSchedule(this);
    }
}
