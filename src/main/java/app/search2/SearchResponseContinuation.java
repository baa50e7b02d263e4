/*
 * Carries a suspended SearchResultSaver.saveResponse call, with the saver, response, channel, item
 * list and index fields holding its progress. invokeSuspend stores the resumed value and then
 * calls saveResponse again with this frame.
 */
package app.search2;

import com.renmetix.androidcore.engine.database.entity.Channel;
import com.renmetix.androidcore.engine.search.json.SearchResponse;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for SearchResultSaver.saveResponse. The public fields keep its locals alive
 * while it is suspended.
 */
public final class SearchResponseContinuation extends ContinuationImpl {
    public SearchResultSaver saver;
    public SearchResponse response;
    public Channel channel;
    public List items;
    public int index;
    public Object result;
    public int label;
    public final SearchResultSaver this$0;

    public SearchResponseContinuation(SearchResultSaver channelResultSaver, Continuation continuation) {
        super(continuation);
        this.this$0 = channelResultSaver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null and 0 are passed exactly as written; the response and index reached before
        // suspending stay in this frame's fields.
        return this.this$0.saveResponse(null, 0, this);
    }
}
