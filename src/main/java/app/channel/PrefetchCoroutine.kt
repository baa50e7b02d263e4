package app.channel

import app.search2.ChannelContext
import app.search2.ChildContext

/**
 * The context must be a ChannelContext, otherwise the cast throws.
 */
internal suspend fun prefetch(context: ChildContext) = (context as ChannelContext).load()
