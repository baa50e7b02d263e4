/*
 * Holds the resume state for NewArticleNotification.getAttributedText. On resume it keeps the
 * delivered value and calls that method again with itself as the continuation.
 */
package app.comments4;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryAttributedTextContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NewArticleNotification notification;

    public RepositoryAttributedTextContinuation(NewArticleNotification newArticleNotification, Continuation continuation) {
        super(continuation);
        this.notification = newArticleNotification;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in the sign bit keeps the resume step in the low bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.notification.getAttributedText(null, null, this);
    }
}
