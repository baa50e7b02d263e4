/*
 * Finds the first channel matched by a selector id from the app config. It searches the block's
 * context when that is a ChannelContext, else the root, and retries from the root when nothing is
 * found.
 */
package app.articles

import app.search2.ChannelContext
import app.search2.ChannelRepository
import app.search2.ChildContext

class SelectorLookup(
    private val selectorId: String?,
    private val block: ArticlesBlock
) {
    suspend fun lookup(): ChannelContext? {
        // A null id skips the search and returns the block's own context, or null when that is not
        // a ChannelContext.
        if (null == selectorId) return block.context as? ChannelContext
        val searchContext = block.context.let { (it as? ChannelContext) ?: it.rootContext }
        // Nothing found in the current context: retry from the root context.
        return findChannel(searchContext, selectorId) ?: findChannel(block.context.rootContext, selectorId)
    }

    private suspend fun findChannel(context: ChildContext, selectorId: String): ChannelContext? {
        val element = context.appConfig.findSelector(selectorId)
        // An unknown selector id, or a selector without a config, gives null for this context.
        val selector = element?.config ?: return null
        return ChannelRepository(selector as Map<String, Any?>, context).findFirstChannel()
    }
}
