/*
 * Keeps MainViewModel.uploadAnalytics's state across a suspension. The list and owner fields hold
 * values that must survive until the upload resumes.
 */
package app.main;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationD extends ContinuationImpl {
    public ArrayList list;
    public MainViewModel owner;
    public final MainViewModel viewModel;
    public Object result;
    public int label;

    public ContinuationD(MainViewModel mainViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before uploadAnalytics is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.uploadAnalytics(this);
    }
}
