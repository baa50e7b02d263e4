/*
 * Holds the resume state for ArticleMentionNotification.getAttributedText. On resume it stores the
 * incoming value and calls that method again with itself, so the call continues from where it
 * suspended.
 */
package app.comments4;

import i18n.Translator;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserAttributedTextContinuation extends ContinuationImpl {
    /**
     * owner and translator are slots for values kept across a suspension. Nothing in this class
     * assigns them.
     */
    public ArticleMentionNotification owner;
    public Translator translator;
    public Object result;
    public int label;
    public final ArticleMentionNotification notification;

    public UserAttributedTextContinuation(ArticleMentionNotification articleMentionNotification, Continuation continuation) {
        super(continuation);
        this.notification = articleMentionNotification;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; the resume step stays in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.notification.getAttributedText(null, null, this);
    }
}
