/*
 * Continuation that holds the resume value and state label for uploadImageAndGetUrl, and re-enters
 * that method with itself when resumed.
 */
package app.messaging.participants;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state for ParticipantsViewModel.uploadImageAndGetUrl.
public final class ViewModelContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final ParticipantsViewModel viewModel;

    public ViewModelContinuation(ParticipantsViewModel participantsVM, Continuation completion) {
        super(completion);
        this.viewModel = participantsVM;
    }

    @Override
    public final Object invokeSuspend(Object args) {
        this.result = args;
        // Sets the sign bit of label before re-entering, the Kotlin coroutine marker for a resumed
        // call.
        label |= Integer.MIN_VALUE;
        Object result = viewModel.uploadImageAndGetUrl(this);
        return result;
    }
}
