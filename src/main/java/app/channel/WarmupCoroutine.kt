package app.channel

import app.search2.ChannelContext
import app.search2.ChildContext

/**
 * Throws ClassCastException unless the context is a ChannelContext.
 */
internal suspend fun warmup(context: ChildContext) = (context as ChannelContext).load()
