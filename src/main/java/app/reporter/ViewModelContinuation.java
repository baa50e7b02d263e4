/*
 * Resumes ReporterEditViewModel.loadSources: invokeSuspend stores the incoming result, sets the
 * top bit of state while keeping its other bits (so 1 becomes 0x80000001), and calls loadSources
 * again with this continuation.
 */
package app.reporter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelContinuation extends ContinuationImpl {
    public ReporterEditViewModel viewModelRef;
    public Object result;
    public int state;
    public final ReporterEditViewModel viewModel;

    public ViewModelContinuation(ReporterEditViewModel reporterEditViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = reporterEditViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.state | Integer.MIN_VALUE;
        this.state = i;
        return this.viewModel.loadSources(this);
    }
}
