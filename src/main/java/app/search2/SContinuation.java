/*
 * Holds the suspended state of ChannelRepository.loadChannels. On resume it stores the result,
 * sets the top bit of flags and calls loadChannels again with itself.
 */
package app.search2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SContinuation extends ContinuationImpl {
    public ChannelRepository source;
    public Object result;
    public int flags;
    public final ChannelRepository owner;

    public SContinuation(ChannelRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.loadChannels(this);
    }
}
