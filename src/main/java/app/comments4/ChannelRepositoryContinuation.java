/*
 * Holds the resume state for CommentItem.Companion.buildNotificationPlain. result receives the
 * value the suspended call produced, and the method is re-entered with this object as its
 * continuation.
 */
package app.comments4;

import i18n.Translator;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelRepositoryContinuation extends ContinuationImpl {
    /**
     * owner and translator are slots the resumed method can keep values in. This class never
     * writes them.
     */
    public CommentItem owner;
    public Translator translator;
    public Object result;
    public int label;
    public final CommentItem commentItem;

    public ChannelRepositoryContinuation(CommentItem commentItem, Continuation continuation) {
        super(continuation);
        this.commentItem = commentItem;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes, so the low bits still name the step to resume at.
        this.label |= Integer.MIN_VALUE;
        return CommentItem.Companion.buildNotificationPlain(this.commentItem, null, null, this);
    }
}
