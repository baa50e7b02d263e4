/*
 * One-argument function that takes a Continuation and calls ChannelDao.deleteChannel with the DAO,
 * channel id and query captured when it was built.
 */
package app.article2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class DeleteAction implements Function1<Object, Object> {

    public final ChannelDao owner;
    public final long id;
    public final String query;

    public DeleteAction(ChannelDao channelDao, long id, String query) {
        this.owner = channelDao;
        this.id = id;
        this.query = query;
    }

    @Override
    public final Object invoke(Object input) {
        Continuation continuation = (Continuation) input;
        ChannelDao channelDao = this.owner;
        // getClass() is called only as a null check on the owner, before deleteChannel runs.
        channelDao.getClass();
        return ChannelDao.deleteChannel(channelDao, this.id, this.query, continuation);
    }
}
