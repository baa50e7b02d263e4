/*
 * Provides two shared one-argument functions picked by the mode stored at construction.
 * UNIT_FROM_BOOLEAN unboxes a Boolean and returns Unit; CHANNEL_ID returns the id of a
 * ChannelContext's channel.
 */
package app.widget.config;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.search2.ChannelContext;

import kotlin.Unit;

public final class ChannelIdSelector extends Lambda implements Function1 {

    /**
     * Both have arity 1; the second constructor argument is the mode kept in COROUTINE_SUSPENDED.
     */
    public static final ChannelIdSelector UNIT_FROM_BOOLEAN = new ChannelIdSelector(1, 0);
    public static final ChannelIdSelector CHANNEL_ID = new ChannelIdSelector(1, 1);

    public final int COROUTINE_SUSPENDED;

    public ChannelIdSelector(int i, int i2) {
        super(i);
        this.COROUTINE_SUSPENDED = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 takes the first branch; any other mode reads a channel id.
        switch (this.COROUTINE_SUSPENDED) {
            case 0:
                ((Boolean) obj).booleanValue();
                return Unit.INSTANCE;
            default:
                ChannelContext channelContext = (ChannelContext) obj;
                // A null argument throws here, before channel is read.
                Intrinsics.checkNotNullParameter(channelContext, "it");
                return channelContext.channel.getId();
        }
    }
}
