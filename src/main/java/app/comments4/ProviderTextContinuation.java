/*
 * Holds the resume state for NewCommentReplyNotification.getText. When the suspended call
 * completes, it records the value and calls getText again with itself, so work continues from the
 * saved step.
 */
package app.comments4;

import i18n.Translator;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProviderTextContinuation extends ContinuationImpl {
    /**
     * owner and translator are slots for values kept across a suspension. This class does not
     * assign them.
     */
    public NewCommentReplyNotification owner;
    public Translator translator;
    public Object result;
    public int label;
    public final NewCommentReplyNotification notification;

    public ProviderTextContinuation(NewCommentReplyNotification newCommentReplyNotification, Continuation continuation) {
        super(continuation);
        this.notification = newCommentReplyNotification;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is ORed in, so the resume step in the low bits survives.
        this.label |= Integer.MIN_VALUE;
        return this.notification.getText(null, null, this);
    }
}
