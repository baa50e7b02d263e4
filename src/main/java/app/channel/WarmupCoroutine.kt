/*
 * Fetches a channel's tags, either by a direct suspend call or through a block object that takes a
 * coroutine scope.
 */
package app.channel

import app.search2.ChannelContext
import app.search2.ChildContext
import app.search2.ChannelTagsQuery

/**
 * The context must be a ChannelContext, or the cast throws.
 */
internal suspend fun warmup(context: ChildContext) = ChannelTagsQuery(context as ChannelContext).fetch()

/** The lookup as the block that EventRule runs with runBlocking. */
internal class WarmupCoroutine(
    private val context: ChildContext,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = warmup(context)
}
