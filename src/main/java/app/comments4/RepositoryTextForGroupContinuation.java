/*
 * Holds the resume state for NewArticleNotification.getTextForGroup. When the awaited work
 * completes, it records the value and re-enters that method with this object.
 */
package app.comments4;

import i18n.Translator;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryTextForGroupContinuation extends ContinuationImpl {
    /**
     * translator and count are slots for values carried across a suspension. This class does not
     * set them.
     */
    public Translator translator;
    public int count;
    public Object result;
    public int label;
    public final NewArticleNotification notification;

    public RepositoryTextForGroupContinuation(NewArticleNotification newArticleNotification, Continuation continuation) {
        super(continuation);
        this.notification = newArticleNotification;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in the sign bit keeps the low-bit step number intact.
        this.label |= Integer.MIN_VALUE;
        return this.notification.getTextForGroup(null, null, 0, this);
    }
}
