package channel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.search2.ChannelContext
import app.style.StyleResolver
import com.renmetix.tzorg.R
import content.PropertyKey as InfoKey
import i18n.StringKey
import i18n.Translator

/**
 * Channel cell drawn with Compose (ChannelContext.createChannelItem's THUMB type for channels that
 * are not agendas; EventCardView draws agendas): the channel's title and intro inside the card
 * frame of [DecoratedContent].
 */
open class MediaSource(context: ChannelContext, properties: Map<*, *>?) : ChannelItem(context, properties) {

    fun getStrings(): Translator = context6.getStrings()

    fun getTheme(): MediaCardStyle = getViewState() as MediaCardStyle

    override fun createViewState(): StyleResolver = MediaCardStyle(context, style)

    override fun hasComposeView(): Boolean = true

    open fun getLayoutResId(): Int = R.layout.compose_view_layout

    override fun getLayoutId(): Int = getLayoutResId()

    open fun getReadMoreLabel(): String? = getStrings()[StringKey.READ_MORE]

    open fun isInteractive(): Boolean = false

    /** The card frame: full width, the cell's background colour, and [content] inside. */
    @Composable
    fun DecoratedContent(content: @Composable () -> Unit) {
        Column(
            Modifier.fillMaxWidth()
                .background(Color(getTheme().getBackgroundColor()))
                .padding(8.dp)
        ) { content() }
    }

    /** The card as the restart lambda redraws it. */
    @Composable
    fun renderMedia(content: @Composable () -> Unit) = DecoratedContent(content)

    private val body: @Composable () -> Unit = {
        DecoratedContent {
            val theme = getTheme()
            footer?.let { Text(it, style = theme.getTitleStyle().getTextStyle()) }
            val intro = context6.channel.getInfoProperty(InfoKey.INTRO)?.getValue(String::class.java, true)
            if (intro != null) Text(intro, style = theme.getBodyStyle().getTextStyle())
        }
    }

    /** Draws [body] with the list's composer, as ComposeCellBinding calls it. */
    @Suppress("UNCHECKED_CAST")
    override fun Content(changed: Int, composer: Composer) {
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
