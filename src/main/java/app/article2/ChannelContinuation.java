/*
 * Continuation for the suspend call ChannelDao.saveChannel. On resume it keeps the result and
 * calls saveChannel again with this object, passing null for the channel and title.
 */
package app.article2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelContinuation extends ContinuationImpl {

    public Object value;
    public int labelState;
    public final ChannelDao owner;

    public ChannelContinuation(ChannelDao channelDao, Continuation continuation) {
        super(continuation);
        this.owner = channelDao;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Setting the sign bit marks the next saveChannel entry as a resumption, not a fresh call.
        this.labelState |= Integer.MIN_VALUE;
        return ChannelDao.saveChannel(this.owner, null, null, this);
    }
}
