/*
 * A channel thumb cell that uses a ChannelIconThumbStyle and its own icon cell layout. It also
 * reads the channel's THUMB_ICON lazily. Both factory overrides build a new ChannelIconThumbStyle
 * from context6 and style. channelThumbStyle casts getViewState(), so it throws if the view state
 * is any other type.
 */
package channel

import app.style.StyleResolver
import app.search2.ChannelContext
import app.channel.card.ChannelIconCard as ChannelIconThumbStyle
import app.channel.card.ChannelCardBase as ChannelThumbStyle
import com.renmetix.tzorg.R
import content.PropertyKey as InfoKey

class ChannelIconThumbGrid(
    context: ChannelContext, properties: Map<String, Any>
) : ChannelThumbGrid(context, properties) {

    /**
     * Holds whatever channelThumbStyle returns on first access, which is the view state cast, not
     * a newly built style.
     */
    val lazyIconStyle = lazy { channelThumbStyle }

    /** The channel's thumb icon (its THUMB_ICON info), read on first use. */
    @JvmField
    val icons: Lazy<String?> = lazy {
        context6.channel.getInfoProperty(InfoKey.THUMB_ICON)?.getValue(String::class.java, true)
    }

    private val layoutRes = R.layout.cell_channel_icon_thumb

    override fun createChannelThumbStyle(): ChannelThumbStyle = ChannelIconThumbStyle(
        context6,
        style
    )

    override val channelThumbStyle: ChannelThumbStyle
        get() = getViewState() as ChannelIconThumbStyle

    override fun createViewState(): StyleResolver {
        return ChannelIconThumbStyle(context6, style)
    }

    override fun getLayoutId(): Int = layoutRes
}
