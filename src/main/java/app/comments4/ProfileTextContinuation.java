/*
 * Holds the resume state for CommentMentionNotification.getText. On resume it stores the incoming
 * value and re-enters getText with this object as the continuation, so the method picks up where
 * it suspended.
 */
package app.comments4;

import i18n.Translator;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileTextContinuation extends ContinuationImpl {
    /**
     * owner and translator are slots for values carried across a suspension. This class does not
     * set them.
     */
    public CommentMentionNotification owner;
    public Translator translator;
    public Object result;
    public int label;
    public final CommentMentionNotification notification;

    public ProfileTextContinuation(CommentMentionNotification commentMentionNotification, Continuation continuation) {
        super(continuation);
        this.notification = commentMentionNotification;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is ORed in without disturbing the resume step held in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.notification.getText(null, null, this);
    }
}
