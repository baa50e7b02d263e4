package app.navbar

import android.view.View
import app.json3.JsonMaps
import app.plugin.PluginHelper
import app.search2.ArticleQuery
import app.search2.ChannelRepository
import app.search2.ChildContext
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The click of a top-bar item that NavItemFactory builds over the item's [options], told apart by
 * [kind]: 0 opens the configured article that the options name under "article", 1 the channel of
 * the selector named under "channel", 2 the plugin whose entry the options are, 3 the channel order
 * screen with the options as they stand, 4 the settings and 5 the post editor. An article, channel
 * or plugin that cannot be found opens nothing.
 */
class ItemAction(private val context: ChildContext, private val options: Map<*, *>?, private val kind: Int) : Function1<Any?, Any?> {

    constructor(options: Map<*, *>?, context: ChildContext, kind: Int) : this(context, options, kind)

    override fun invoke(p1: Any?): Any? {
        val view = p1 as View
        val router = context.createRouter()
        @Suppress("UNCHECKED_CAST")
        val map = options as Map<String, Any?>?
        when (kind) {
            0 -> option("article")?.let { key ->
                GlobalScope.launch {
                    val article = context.appConfig.articles.firstOrNull { it.id == key }?.config
                        ?.let { ArticleQuery(it, context).getArticleItem() } as? ChildContext ?: return@launch
                    router.handleContent(article, view, false)
                }
            }
            1 -> option("channel")?.let { key ->
                GlobalScope.launch {
                    val channel = context.appConfig.findSelector(key)?.config
                        ?.let { ChannelRepository(it, context).findFirstChannel() } ?: return@launch
                    router.handleContent(channel, view, false)
                }
            }
            2 -> map?.let { PluginHelper.findPlugin(it, context.appConfig, null) }?.let { plugin ->
                GlobalScope.launch { router.openPlugin(plugin, view, null) }
            }
            3 -> GlobalScope.launch {
                @Suppress("UNCHECKED_CAST")
                MapBundleViewLauncher(context, view, (options ?: emptyMap<Any?, Any?>()) as Map<Any?, Any?>).run()
            }
            4 -> router.openSettings(view, map)
            5 -> router.openEditPost(context, view, map)
            else -> throw IllegalStateException("Unknown item action $kind")
        }
        return Unit
    }

    private fun option(key: String): String? =
        options?.let { JsonMaps.valueAtPath(key, it, true).castTo(String::class.java, true) }
}
