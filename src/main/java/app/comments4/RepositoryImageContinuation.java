/*
 * Holds the resume state for the static CommentItem.buildGroupNotificationText. It receives the
 * CommentItem as an argument rather than calling it on an instance, and re-enters it with itself
 * on resume.
 */
package app.comments4;

import i18n.Translator;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryImageContinuation extends ContinuationImpl {
    /**
     * translator and count are slots for values the resumed method keeps. Nothing here writes
     * them.
     */
    public Translator translator;
    public int count;
    public Object result;
    public int label;
    public final CommentItem commentItem;

    public RepositoryImageContinuation(CommentItem commentItem, Continuation continuation) {
        super(continuation);
        this.commentItem = commentItem;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is ORed in without touching the resume step in the low bits.
        this.label |= Integer.MIN_VALUE;
        return CommentItem.buildGroupNotificationText(this.commentItem, null, null, 0, this);
    }
}
