/*
 * Holds the suspended state of ChannelChannelRepository.forward; invokeSuspend stores the resume
 * value and re-enters forward with this object.
 */
package app.actions;

import app.database.ChannelChannelRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ForwardContinuation extends ContinuationImpl {
    public Object result;
    public ChannelChannelRepository delegate;
    public int label;
    public final ChannelChannelRepository owner;

    public ForwardContinuation(ChannelChannelRepository channelChannelRepository, ContinuationImpl completion) {
        super(completion);
        this.owner = channelChannelRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label flags a resumption; forward takes only the continuation, so no
        // other arguments are passed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.forward(this);
    }
}
