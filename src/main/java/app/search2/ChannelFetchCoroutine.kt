/*
 * Loads the child channels of a context's channel by its id and category.
 */
package app.search2

internal class ChannelFetchCoroutine(private val channelContext: ChannelContext) {
    suspend fun fetch() = channelContext.database.channelDao().findChildChannels(channelContext.channel.id, channelContext.channel.category)
}
