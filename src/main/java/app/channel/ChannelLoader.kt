package app.channel

import app.search2.LorvaTo
import app.search2.ChannelContext
import app.search2.ChildContext

/**
 * The context must be an LorvaTo; null when no channel matches.
 */
internal suspend fun loadChannel(context: ChildContext): ChannelContext? = (context.rootContext.database.channelDao().findChannel(((context as LorvaTo).articleDetail.article.channelId)))?.let { ChannelContext(it, (context.rootContext)) }

/** [loadChannel] as the job that ChannelRule runs blocking when the article names no filtered channel. */
internal class ChannelLoader(
    private val context: ChildContext,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> ChannelContext? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): ChannelContext? = loadChannel(context)
}
