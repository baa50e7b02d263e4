/*
 * Holds the state of a suspended ArticleQuery.getChildChannelIds call and resumes it:
 * invokeSuspend stores the value it is resumed with in result, then calls getChildChannelIds again
 * with this frame.
 */
package app.search2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for ArticleQuery.getChildChannelIds. id and sorter survive the suspension.
 */
public final class ChannelContinuation extends ContinuationImpl {
    public ArticleQuery sorter;
    public int id;
    public Object result;
    public int label;
    public final ArticleQuery this$0;

    public ChannelContinuation(ArticleQuery channelSorter, Continuation continuation) {
        super(continuation);
        this.this$0 = channelSorter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and leaves its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getChildChannelIds(0, this);
    }
}
