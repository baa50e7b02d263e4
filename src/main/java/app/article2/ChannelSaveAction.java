/*
 * One-argument function that takes a Continuation and calls ChannelDao.saveChannel with the DAO,
 * channel and title captured when it was built. This lets that suspend call be handed around as a
 * lambda.
 */
package app.article2;

import com.renmetix.androidcore.engine.database.entity.Channel;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ChannelSaveAction implements Function1<Object, Object> {

    public final ChannelDao owner;
    public final Channel channel;
    public final String title;

    public ChannelSaveAction(ChannelDao channelDao, Channel channel, String title) {
        this.owner = channelDao;
        this.channel = channel;
        this.title = title;
    }

    @Override
    public final Object invoke(Object input) {
        Continuation continuation = (Continuation) input;
        ChannelDao channelDao = this.owner;
        // getClass() is called only as a null check, so a null owner throws before saveChannel
        // runs.
        channelDao.getClass();
        return ChannelDao.saveChannel(channelDao, this.channel, this.title, continuation);
    }
}
