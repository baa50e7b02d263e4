/*
 * Keeps the locals of a suspended createCollectionSpec call, including two channel references and
 * a count and index. Resuming stores the result, sets the sign bit of state and calls the static
 * createCollectionSpec with the owner and this object.
 */
package app.timeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state of TimelineRepository.createCollectionSpec.
 */
public final class SyncChannelContinuation extends ContinuationImpl {
    public Object channel;
    public Object sourceChannel;
    public int count;
    public int index;
    public Object result;
    public int state;

    public final TimelineRepository owner;

    public SyncChannelContinuation(final TimelineRepository timelineRepository,
        final ContinuationImpl continuation)
    {
        super(continuation);
        this.owner = timelineRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return TimelineRepository.createCollectionSpec(this.owner, null, 0, 0, this);
    }
}
