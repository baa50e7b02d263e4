/*
 * One-argument function that sends a Continuation to one of two suspend calls, chosen by kind.
 * Kind 0 treats target as a ChannelDao and saves argument as a ChannelSource. Any other kind
 * treats target as a ProfileCollectionDao and gets or creates a collection for the
 * ProfileCollectionType in argument.
 */
package app.article2;

import app.channels.ChannelSource;
import app.converter.ProfileCollectionType;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class DispatchAction implements Function1<Object, Object> {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchAction(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        Continuation continuation = (Continuation) input;
        switch (kind) {
            case 0:
                // The casts rely on kind matching the objects given to the constructor. A mismatch
                // throws ClassCastException.
                ChannelDao channelDao = (ChannelDao) this.target;
                // getClass() is called only as a null check on target.
                channelDao.getClass();
                return ChannelDao.saveChannelSource(channelDao, (ChannelSource) this.argument, continuation);
            default:
                ProfileCollectionDao profileCollectionDao = (ProfileCollectionDao) this.target;
                profileCollectionDao.getClass();
                return ProfileCollectionDao.getOrCreateCollection(profileCollectionDao, (ProfileCollectionType) this.argument, continuation);
        }
    }
}
