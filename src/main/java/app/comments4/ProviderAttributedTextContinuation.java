/*
 * Holds the resume state for NewCommentReplyNotification.getAttributedText. When resumed, it saves
 * the delivered value and calls that method again with itself, so the call continues from its last
 * step.
 */
package app.comments4;

import i18n.Translator;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProviderAttributedTextContinuation extends ContinuationImpl {
    /**
     * owner and translator are slots for values the resumed method keeps. This class never writes
     * them.
     */
    public NewCommentReplyNotification owner;
    public Translator translator;
    public Object result;
    public int label;
    public final NewCommentReplyNotification notification;

    public ProviderAttributedTextContinuation(NewCommentReplyNotification newCommentReplyNotification, Continuation continuation) {
        super(continuation);
        this.notification = newCommentReplyNotification;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in the sign bit leaves the low bits, the step to resume at, unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.notification.getAttributedText(null, null, this);
    }
}
