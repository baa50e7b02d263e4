package app.search2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for ChannelSorter.buildCategoryQuery. Only sorter is kept across the
 * suspension.
 */
public final class SearchFetchContinuation extends ContinuationImpl {
    public ChannelSorter sorter;
    public Object result;
    public int label;
    public final ChannelSorter this$0;

    public SearchFetchContinuation(ChannelSorter channelSorter, Continuation continuation) {
        super(continuation);
        this.this$0 = channelSorter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, and the low bits keep the step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.buildCategoryQuery(this);
    }
}
