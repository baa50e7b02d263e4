/*
 * Holds the resume state for NewArticleNotification.getText. On resume it stores the delivered
 * value and calls getText again with itself as the continuation.
 */
package app.comments4;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryTextContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NewArticleNotification notification;

    public RepositoryTextContinuation(NewArticleNotification newArticleNotification, Continuation continuation) {
        super(continuation);
        this.notification = newArticleNotification;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes, so the step to resume at stays in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.notification.getText(null, null, this);
    }
}
