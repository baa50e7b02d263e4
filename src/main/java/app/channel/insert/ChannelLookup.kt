/*
 * Resolves a channel for a selector key, first from the source block's nearest channel context
 * and, if that yields nothing, again from the root context.
 */
package app.channel.insert

import app.articles.ArticlesBlock
import app.search2.ChannelContext
import app.search2.ChannelRepository

class ChannelLookup(private val key: String, private val source: ArticlesBlock) {

    suspend fun findChannel(): ChannelContext? {
        val parent = source.context
        val search = parent as? ChannelContext ?: parent.rootContext
        val rule = search.appConfig.findSelector(key)
        val config = rule?.config
        if (rule != null && config != null) {
            val repository = ChannelRepository(config, search)
            val channel = repository.findFirstChannel()
            if (channel != null) {
                return channel
            }
        }
        // Reached when the local selector is missing, lacks a config, or matches no channel; a
        // root selector without a config ends the search with null.
        val global = source.context.rootContext
        val globalRule = global.appConfig.findSelector(key)
        val globalConfig = globalRule?.config ?: return null
        return ChannelRepository(globalConfig, global).findFirstChannel()
    }

}
