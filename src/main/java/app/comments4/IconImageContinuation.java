/*
 * Holds the resume state for NewArticleNotification.getIconImage. On resume it stores the
 * delivered value in result and re-enters getIconImage with itself.
 */
package app.comments4;

import app.search2.ChildContext;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IconImageContinuation extends ContinuationImpl {
    /**
     * This is a slot for a ChildContext kept across a suspension. This class never writes it.
     */
    public ChildContext childContext;
    public Object result;
    public int label;
    public final NewArticleNotification notification;

    public IconImageContinuation(NewArticleNotification newArticleNotification, Continuation continuation) {
        super(continuation);
        this.notification = newArticleNotification;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in the sign bit keeps the step number in the low bits intact.
        this.label |= Integer.MIN_VALUE;
        return this.notification.getIconImage(null, this);
    }
}
