package channel

import androidx.compose.runtime.mutableStateOf
import app.channel.card.ChannelCardBase
import app.search2.ChildContext
import app.style.StyleKey

/**
 * The style of a Compose-drawn channel card ([MediaSource.getTheme]): the channel cell's styles,
 * the theme colour as accent, and whether the card shows its progress indicator.
 */
class MediaCardStyle(context: ChildContext, properties: Map<*, *>?) : ChannelCardBase(context, properties) {
    /** Compose state, so a card recomposes when its loading flag changes. */
    @JvmField
    val loading = mutableStateOf(false)

    fun isLoading(): Boolean = loading.value

    fun getAccentColor(): Int = getColorProperty(StyleKey.THEME_COLOR)
}
