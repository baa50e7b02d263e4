/*
 * A channel thumb cell that exposes the channel INTRO as a mutable LiveData, a column width
 * derived from the style's grid layout type, and a lazily built image LiveData. Subclasses change
 * the style type by overriding createChannelThumbStyle, which createViewState calls, and
 * channelThumbStyle, which casts getViewState().
 */
package channel

import androidx.lifecycle.MutableLiveData
import app.gallery.LayoutType
import content.PropertyKey as InfoKey
import app.style.StyleKey
import app.style.StyleResolver
import app.search2.ChannelContext
import app.channel.card.ChannelCardBase as ChannelThumbStyle
import com.renmetix.tzorg.R
import app.lambda2.SwitchedFunction0

open class ChannelThumbGrid(
    context: ChannelContext, properties: Map<String, Any>
) : ChannelItem(context, properties) {
    val intro = MutableLiveData<String?>(
        context.channel.getInfoProperty(InfoKey.INTRO)?.getValue(String::class.java, true)
    )
    /**
     * Both names refer to the same LiveData object, so a value set through either one shows in
     * both.
     */
    val introText: MutableLiveData<String?> = intro

    private val layoutText: String? =
        getViewState().getStringProperty(StyleKey.GRID_LAYOUT_TYPE)

    /**
     * A missing GRID_LAYOUT_TYPE falls back to ROWS.
     */
    private val layoutType: LayoutType =
        layoutText?.let { LayoutType.fromValue(it) } ?: LayoutType.ROWS

    /**
     * Only the BAR layout gets a fixed width. Every other layout leaves it null.
     */
    val columnWidth: Float? = if (layoutType == LayoutType.BAR) {
        160f
    } else {
        null
    }

    /**
     * Builds a separate ChannelThumbStyle from the constructor context, not the instance held as
     * view state.
     */
    val lazyStyle = lazy { ChannelThumbStyle(context, style) }

    /**
     * The cell's image: a LiveData of its URL, from the channel's latest articles (SwitchedFunction0
     * kind 23, which channelCellImageCoroutine runs on).
     */
    @JvmField
    val imageUrl: Lazy<Any?> = lazy(SwitchedFunction0(context, 23, this))

    private val layoutRes = R.layout.cell_channel_thumb

    open fun createChannelThumbStyle(): ChannelThumbStyle = ChannelThumbStyle(
        context,
        style
    )

    open val channelThumbStyle: ChannelThumbStyle
        get() = getViewState() as ChannelThumbStyle

    override fun createViewState(): StyleResolver {
        return createChannelThumbStyle()
    }

    override fun getLayoutId(): Int = layoutRes
}
