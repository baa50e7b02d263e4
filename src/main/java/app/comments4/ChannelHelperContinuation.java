/*
 * Holds the resume state for CommentItem.Companion.buildGroupNotificationPlain. On resume,
 * invokeSuspend stores the incoming value in result and calls that method again with this object.
 */
package app.comments4;

import i18n.Translator;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelHelperContinuation extends ContinuationImpl {
    /**
     * translator and count are slots for values kept across a suspension. Nothing in this class
     * sets them.
     */
    public Translator translator;
    public int count;
    public Object result;
    public int label;
    public final CommentItem commentItem;

    public ChannelHelperContinuation(CommentItem commentItem, Continuation continuation) {
        super(continuation);
        this.commentItem = commentItem;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in the sign bit leaves the resume step in the low bits untouched.
        this.label |= Integer.MIN_VALUE;
        return CommentItem.Companion.buildGroupNotificationPlain(this.commentItem, null, null, 0, this);
    }
}
