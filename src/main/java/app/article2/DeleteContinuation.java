/*
 * Continuation for the suspend call ChannelDao.deleteChannel. On resume it keeps the result and
 * calls deleteChannel again with this object, passing 0 for the id and null for the query.
 */
package app.article2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteContinuation extends ContinuationImpl {

    public Object value;
    public int labelState;
    public final ChannelDao owner;

    public DeleteContinuation(ChannelDao channelDao, Continuation continuation) {
        super(continuation);
        this.owner = channelDao;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Setting the sign bit marks the next deleteChannel entry as a resumption, not a fresh
        // call.
        this.labelState |= Integer.MIN_VALUE;
        return ChannelDao.deleteChannel(this.owner, 0L, null, this);
    }
}
