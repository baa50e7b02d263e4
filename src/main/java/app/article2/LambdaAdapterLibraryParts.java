package app.article2;

import kotlin.coroutines.Continuation;

/**
 * LambdaAdapter's kind that no project file builds, moved verbatim: kind 0, the transaction body
 * that runs ChannelDao's loadChannels. The hand-written ChannelDao has no loadChannels (nothing
 * else calls it), so this file stays out of the build.
 */
final class LambdaAdapterLibraryParts {
    static Object m(Object target, Object input) {
                ChannelDao channelDao = (ChannelDao) target;
                channelDao.getClass();
                return ChannelDao.loadChannels(channelDao, (Continuation) input);
    }
}
