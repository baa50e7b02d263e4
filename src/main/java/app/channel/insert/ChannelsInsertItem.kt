/*
 * Models a grid insert that lists channels inside a content feed. At construction it reads the
 * FILTER property from the item's style, looks up that selector's config, and exposes the observed
 * channel list after the style reshapes it. Heading and intro text come from the block's footer
 * text or the style's body. If those are absent, they fall back to the parent channel's tag or the
 * context channel's intro, and each passes through the settings manager's project lookup. Identity
 * and content checks both require the very same context instance and equal style maps.
 */
package app.channel.insert

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.articles.ArticlesBlock
import content.PropertyKey
import app.gallery.ContentItem
import app.json3.JsonMaps
import app.main.AppComponent
import app.search2.ChannelContext
import app.search2.ChannelRepository
import app.search2.ChildContext
import app.style.StyleKey
import app.style.StyleResolver
import app.channel.insert.GridPageSection as ChannelsInsertStyle
import com.renmetix.tzorg.R
import kotlinx.coroutines.runBlocking

class ChannelsInsertItem(context: ChildContext, val insert: ArticlesBlock, map: Map<String, Any?>?)
    : ContentItem(context, map, 4) {

    override fun getLayoutId(): Int
        = layoutRes

    val channels: LiveData<*>

    init {
        // The cast throws ClassCastException if the view state is not a GridPageSection.
        val style = getViewState() as ChannelsInsertStyle
        val ruleName = style.getStringProperty(StyleKey.FILTER)
        // A missing FILTER property or an unknown selector leaves config null, and the repository
        // then gets an empty map, not a null one.
        val config = ruleName?.let { pageDetails.findSelector(it) }?.config
        channels = ChannelRepository(config ?: emptyMap(), context).observeChannels()
            .map { projects -> style.changeList(projects) }
        // Content description, with the bundled string as fallback.
        context.settingsManager.lookup("contentDescriptions.channelsInsert")
            ?: (context.rootContext.root.component as AppComponent).context.getString(R.string.channels_grid_insert)
    }

    private val layoutRes = R.layout.cell_channels_grid_insert

    override fun createViewState(): StyleResolver {
        return ChannelsInsertStyle(context, style)
    }

    override fun isSameItem(other: ContentItem): Boolean {
        if (other !is ChannelsInsertItem) return false
        val context1 = other.context
        val context4: ChildContext = context
        // Contexts are compared by reference, so two items with equal but distinct context objects
        // are never the same item.
        if (context1 === context4) {
            return other.styleMap == styleMap
        }
        return false
    }

    override fun isContentSame(other: ContentItem): Boolean {
        if (other !is ChannelsInsertItem) return false
        val context1 = other.context
        val context4: ChildContext = context
        // This is the same test as isSameItem, so any item judged the same is also judged to have
        // the same content.
        if (context1 === context4) {
            return other.styleMap == styleMap
        }
        return false
    }

    /** The heading line of the insert (its footer text, or the parent channel's name), as the binding reads it. */
    fun getTitleText(): String? = getFooter()

    /** The intro line under the heading (the body, or the channel's intro), as the binding reads it. */
    fun getHeaderText(): String? = getTitle2()

    override fun getFooter(): String?
        {
            val title = insert.footerText
            // A footer text set on the block wins, and even an empty one goes through the project
            // lookup.
            return if (title != null) {
                context.settingsManager.lookupProject(title)
            } else {
                // runBlocking holds the calling thread until the suspend lookup returns. When no
                // parent channel is found, the tag of this item's own context is used.
                runBlocking { ParentChannelLookup(insert).findParent() }?.tag ?: context.tag
            }
        }

    override fun getTitle2(): String?
        {
            // The body is read from the style map. An empty string counts as absent, so a body of
            // "" falls through to the channel intro.
            var text = styleMap?.let { JsonMaps.valueAtPath("body", it, true).castTo(String::class.java, true) }
            if (text.isNullOrEmpty()) {
                text = null
            }
            if (text == null) {
                // The intro fallback applies only when the context is a ChannelContext. For any
                // other context the result stays null.
                text = (context as? ChannelContext)?.channel?.getInfoProperty(PropertyKey.INTRO)
                    ?.castTo(String::class.java, true)
            }
            return text?.let { context.settingsManager.lookupProject(it) }
        }

}
