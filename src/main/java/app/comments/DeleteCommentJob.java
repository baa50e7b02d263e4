/*
 * A one-step coroutine state machine: invoke builds a fresh copy through create and runs
 * invokeSuspend, which calls deleteCommentAndSync. If that call suspends, the suspension marker is
 * returned so the same instance is resumed later.
 */
package app.comments;

import app.search2.CommentContext;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Deletes a comment and syncs (deleteCommentAndSync) as the coroutine body that the delete
 * dialog's button launches; isReply is handed on as the flag that keeps the comments event quiet.
 */
public final class DeleteCommentJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final CommentsViewModel viewModel;
    private final CommentContext deleteContext;
    private final boolean isReply;
    /**
     * Holds 0 before deleteCommentAndSync has been called and 1 after; on resumption the call is
     * skipped and Unit is returned.
     */
    private int label;

    public DeleteCommentJob(CommentsViewModel viewModel, CommentContext deleteContext, boolean isReply, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.deleteContext = deleteContext;
        this.isReply = isReply;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new DeleteCommentJob(viewModel, deleteContext, isReply, completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // create copies the captured values, so each launch gets its own instance whose label
        // starts at 0.
        return ((DeleteCommentJob) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        // A failure handed back on resumption is rethrown here, ending the coroutine with that
        // exception instead of Unit.
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            if (CommentDeletionKt.deleteCommentAndSync(viewModel, deleteContext, isReply, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        return Unit.INSTANCE;
    }
}
