/*
 * Returns the DAO's count of this channel's sources for "platform_channel".
 */
package app.navbar

import app.search2.ChannelContext

suspend fun ChannelContext.PlatformChannelLoader() =
    database.channelSourceDao().countChannelSources(
        channel.id,
        "platform_channel"
    )
