package app.main;

import kotlin.Unit;
import kotlin.coroutines.SafeContinuation;

/**
 * Finishes a suspended request by resuming its continuation, after cleanup chosen by kind. Kind 0
 * clears the view model's app lock state. The other kinds remove this object from pendingRequests.
 */
public final class WorkDispatcher {
    public final SafeContinuation continuation;
    public final int kind;
    public final MainViewModel viewModel;

    public WorkDispatcher(MainViewModel mainViewModel, SafeContinuation continuation, int kind) {
        this.kind = kind;
        this.viewModel = mainViewModel;
        this.continuation = continuation;
    }

    public final void complete(boolean value) {
        switch (this.kind) {
            case 0:
                this.viewModel.appLockState = null;
                break;
            case 1:
                this.viewModel.pendingRequests.remove(this);
                break;
            default:
                this.viewModel.pendingRequests.remove(this);
                // Example: complete(true) resumes with Unit; complete(false) removes the request
                // but never resumes, leaving the coroutine suspended.
                if (value) {
                    continuation.resumeWith(Unit.INSTANCE);
                }
                return;
        }
        // Kinds 0 and 1 always resume, passing the boolean itself.
        continuation.resumeWith(Boolean.valueOf(value));
    }
}
