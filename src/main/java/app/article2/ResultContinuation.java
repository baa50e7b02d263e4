/*
 * Continuation for the suspend call ChannelDao.loadChannels. On resume it keeps the result and
 * calls loadChannels again with this object as its only extra argument.
 */
package app.article2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {

    public Object value;
    public int labelState;
    public final ChannelDao owner;

    public ResultContinuation(ChannelDao channelDao, Continuation continuation) {
        super(continuation);
        this.owner = channelDao;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Setting the sign bit marks the next loadChannels entry as a resumption, not a fresh
        // call.
        this.labelState |= Integer.MIN_VALUE;
        return ChannelDao.loadChannels(this.owner, this);
    }
}
