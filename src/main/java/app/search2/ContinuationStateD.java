/*
 * Continuation for SearchResultSaver.deleteResults with a slot for a channel DAO; resuming stores
 * the produced value, sets label's sign bit as the resume marker and calls deleteResults again
 * with itself.
 */
package app.search2;

import app.article2.ChannelDao;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationStateD extends ContinuationImpl {
    public ChannelDao channelDao;
    public Object value;
    public int label;
    public final SearchResultSaver owner;

    public ContinuationStateD(SearchResultSaver searchResultSaver, ContinuationImpl continuation) {
        super(continuation);
        this.owner = searchResultSaver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.deleteResults(this);
    }
}
