/*
 * Builds the content item for an insert block, with the constructor's kind choosing it: an article
 * (0), a section or carousel of a parent channel's articles (1), a channel (2), a channels list
 * (3), an event header (4), insert content (5), or a text cell for any other value. Lookups run
 * inside runBlocking, so createItem blocks its caller until they finish. fetchItems supplies the
 * article lists that the section and carousel loaders observe.
 */
package app.articles

import app.search2.ArticleQuery
import app.search2.ChannelContext
import app.search2.ChildContext
import app.gallery.ContentItem
import app.gallery.LayoutType
import app.json3.JsonMaps
import app.media4.TextUtilsKt
import app.browser.plugin.TextInsertCell
import app.carousel.ArticlesCarouselInsert
import app.carousel.BulletinCarouselInsert
import cards.CarouselItem
import app.channel.insert.ChannelLookup
import app.channel.insert.ChannelsInsertItem
import app.channel.insert.ParentChannelLookup
import app.eventheader.EventHeaderCellFactory
import app.inserts.InsertContentItem
import content.PropertyKey
import channel.ChannelItemType as DisplayMode
import insert.InsertBase
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext
import androidx.lifecycle.LiveData

class ArticlesBlock(
    settings: Map<String, Any?>,
    context: ChildContext,
    private val kind: Int,
) : InsertBase(settings, context) {

    /**
     * Reads the "action" value from params; null when params is null.
     */
    val action: String? get() = params?.let { JsonMaps.valueAtPath("action", it, true).castTo<String>(true) }
    /** The text under a text insert (TextInsertCell's footer), from the block's "footer" parameter. */
    val footerText: String? get() = params?.let { JsonMaps.valueAtPath("footer", it, true).castTo<String>(true) }
    /**
     * Takes the "body" parameter, else the channel's intro info property when the context is a
     * ChannelContext; a found text goes through settingsManager.resolve, and null skips that step.
     */
    val body: String? get() = (params?.let { JsonMaps.valueAtPath("body", it, true).castTo<String>(true) } ?:
    (context as? ChannelContext)?.channel?.getInfoProperty(PropertyKey.INTRO)?.castTo<String>(true))?.let {
        context.settingsManager.resolve(it)
    }

    override fun createItem(): ContentItem? {
        when (kind) {
            0 -> {
                // Kind 0: the "article" parameter is the article id; a missing id or no match
                // yields no item.
                val key = params?.let { JsonMaps.valueAtPath("article", it, true).castTo<String>(true) }
                val result = key?.let { runBlocking(EmptyCoroutineContext) { ArticleLookup(it, this@ArticlesBlock).lookup() } }
                return result?.let { it.createDefaultRenderer(params as Map<String, Any?>?, null) }
            }
            1 -> {
                val key = params?.let { JsonMaps.valueAtPath("parent", it, true).castTo<String>(true) }
                // Kind 1: a null "parent" key makes SelectorLookup return the block's own context
                // when it is a ChannelContext.
                val selectorLookup = runBlocking(EmptyCoroutineContext) { SelectorLookup(key, this@ArticlesBlock).lookup() }
                return selectorLookup?.let { rec ->
                    val type = params?.let { JsonMaps.valueAtPath("type", it, true).castTo<String>(true) }?.let { LayoutType.fromValue(it) } ?: LayoutType.CAROUSEL
                    when (type) {
                        LayoutType.SECTION -> ArticlesBarSection(this, rec, params)
                        LayoutType.BRICKS_SECTION -> ArticlesBricksSection(this, rec, params)
                        LayoutType.ARTICLES_CAROUSEL -> ArticlesCarouselInsert(this, rec, params)
                        LayoutType.CAROUSEL -> CarouselItem(this, rec, params)
                        LayoutType.BULLETIN_CAROUSEL -> BulletinCarouselInsert(this, rec, params)
                        else -> {
                            // Any other layout type yields no item.
                            type.toString()
                            null
                        }
                    }
                }
            }
            2 -> {
                val k = params?.let { JsonMaps.valueAtPath("channel", it, true).castTo<String>(true) }
                // Kind 2: the "channel" key is resolved by ChannelLookup and rendered in NORMAL
                // mode.
                val result = k?.let { runBlocking(EmptyCoroutineContext) { ChannelLookup(it, this@ArticlesBlock).findChannel() } }
                return result?.createChannelItem(DisplayMode.NORMAL, params)
            }
            3 -> {
                var searchContext: ChildContext? = runBlocking(EmptyCoroutineContext) { ParentChannelLookup(this@ArticlesBlock).findParent() }
                // Without a parent channel, the list searches the root when
                // getUserAvatarDescription is true, else the block's context if it is a
                // ChannelContext, else the root.
                if (searchContext == null) searchContext = if (getUserAvatarDescription()) context.rootContext else context as? ChannelContext ?: context.rootContext
                return ChannelsInsertItem(searchContext, this, params as Map<String, Any?>?)
            }
            4 -> {
                val ctx = context as? ChannelContext
                // Kind 4 needs a ChannelContext and returns null otherwise; its map comes from the
                // "params" path of data, with a failed cast not throwing.
                return (ctx)?.let { EventHeaderCellFactory(it, JsonMaps.valueAtPath("params", data, true).castTo<Map<String, Any?>>(onCastFailureThrow = false)) }
            }
            5 -> {
                return InsertContentItem(this, context)
            }
            else -> {
                listOfNotNull(createViewState(), body, params?.let { JsonMaps.valueAtPath("button", it, true).castTo<String>(true) }).mapNotNull {
                    TextUtilsKt.nullIfEmpty(it)
                }.isEmpty()
                // Every kind other than 0 to 5 yields a TextInsertCell.
                return TextInsertCell(this, context)
            }
        }
    }

    /** [fetchItems] under the name the articles carousel's loader calls. */
    suspend fun loadArticles(key: String?, parent: ChannelContext, count: Int): LiveData<*> = fetchItems(key, parent, count)

    /**
     * Uses the ArticleQuery of the parent's article whose id equals key; a null key, no match or
     * no config falls back to the database's articles for the parent channel's id and category,
     * limited to count.
     */
    suspend fun fetchItems(key: String?, parent: ChannelContext, count: Int): LiveData<*> {
        val selector = key?.let { k -> parent.appConfig.getArticles().find { it.id == k } }?.config?.let { ArticleQuery(it, parent) }
        return selector?.getChildChannelIds(count) ?: context.database.articleDao().observeArticles(count, parent.channel.id, parent.channel.category)
    }
}
