/*
 * Holds the state of a suspended ChannelListViewModel.load call and resumes it by calling load
 * again with itself.
 */
package app.channellist;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelListContinuation extends ContinuationImpl {
    public int labelState;
    public Object result;
    public final ChannelListViewModel viewModel;
    public ChannelListViewModel owner;

    public ChannelListContinuation(ChannelListViewModel channelListViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = channelListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of labelState before it enters load again; the resumed value stays in
        // result.
        this.labelState |= Integer.MIN_VALUE;
        return ChannelListViewModel.load(this.viewModel, this);
    }
}
