/*
 * Loads the tags of a context's channel by its id and category.
 */
package app.search2

internal class ChannelTagsQuery(private val channelContext: ChannelContext) {
    suspend fun fetch() = channelContext.database.channelTagDao().findTagsForChannel(channelContext.channel.id, channelContext.channel.category)
}
