/*
 * Finds the first channel matched by the selector named in a block's "parent" parameter. The
 * selector is resolved from the root context when the block's userAvatarDescription flag is set,
 * and from the block's own context otherwise. A missing params map, parent name, selector or
 * selector config each returns null.
 */
package app.channel.insert

import app.articles.ArticlesBlock
import app.json3.JsonMaps
import app.search2.ChannelContext
import app.search2.ChannelRepository

class ParentChannelLookup(private val source: ArticlesBlock) {

    suspend fun findParent(): ChannelContext? {
        val params = source.params ?: return null
        // The params are cast unchecked to a string-keyed map, and the "parent" value is read as a
        // String.
        val parentName: String? = JsonMaps.valueAtPath("parent", params as Map<String, Any?>, true).castTo(String::class.java, true)
        if (parentName == null) return null
        val repository = if (source.userAvatarDescription) {
            val parentChannel = source.context.rootContext
            val rule = parentChannel.appConfig.findSelector(parentName)
            val config = rule?.config ?: return null
            ChannelRepository(config, parentChannel)
        } else {
            val parentChannel = source.context
            val rule = parentChannel.appConfig.findSelector(parentName)
            val config = rule?.config ?: return null
            ChannelRepository(config, parentChannel)
        }
        return repository.findFirstChannel()
    }

}
