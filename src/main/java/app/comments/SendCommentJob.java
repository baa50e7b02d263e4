/*
 * invoke builds a fresh copy through create and runs invokeSuspend, which calls submitComment and
 * returns the suspension marker while it waits. When resumed with label 1, it skips the call and
 * goes on to clear the editor.
 */
package app.comments;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Sends a comment (submitComment) as the coroutine body that the send button launches, then
 * clears the editor: its text goes back to null, which also ends the editor's focus.
 */
public final class SendCommentJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final CommentsViewModel viewModel;
    private final String comment;
    /**
     * Holds 0 before submitComment is called and 1 once it has been started.
     */
    private int label;

    public SendCommentJob(CommentsViewModel viewModel, String comment, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.comment = comment;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new SendCommentJob(viewModel, comment, completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((SendCommentJob) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        // If submitComment failed, its exception is rethrown here, so the editor clearing below
        // does not run.
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            if (CommentSubmissionKt.submitComment(viewModel, comment, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        // Runs only after submitComment has completed, whether it finished at once or after a
        // resumption.
        viewModel.mentionText.postValue(null);
        return Unit.INSTANCE;
    }
}
