/*
 * Holds the resume state for ExternalLinkNotification.getAttributedText. When the suspended call
 * completes, it stores the delivered value and re-enters that method with itself.
 */
package app.comments4;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AttributedTextContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ExternalLinkNotification notification;

    public AttributedTextContinuation(ExternalLinkNotification externalLinkNotification, Continuation continuation) {
        super(continuation);
        this.notification = externalLinkNotification;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is ORed in, so the low bits still hold the step to resume at. The
        // re-entered method can use that bit to tell a resume from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.notification.getAttributedText(null, null, this);
    }
}
