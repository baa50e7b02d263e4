package app.channels

import app.search2.ChannelContext

/** Tells what a channel holds, as the router decides how to open it. */
class ChannelContentChecker(private val context: ChannelContext) {
    /** A social wall is a channel that users post to: it has a reporter source. */
    suspend fun isSocialWall(): Boolean =
        context.database.channelSourceDao()
            .getSourcesByType(context.channel.id, context.channel.category, "reporter").isNotEmpty()
}
