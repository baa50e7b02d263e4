/*
 * Holds the suspended state of ChannelRepository.findFirstChannel. On resume it stores the result
 * and sets the top bit of flags. It then calls findFirstChannel again with itself, so the method
 * can read its stored state.
 */
package app.search2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FContinuation extends ContinuationImpl {
    public ChannelRepository source;
    public Object result;
    public int flags;
    public final ChannelRepository owner;

    public FContinuation(ChannelRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.findFirstChannel(this);
    }
}
