package callbacks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import app.search2.AgendaDetail
import app.shared.util.mapJsonToArticleDetail
import app.view.EventCardView

/**
 * The content that a channel card draws inside its frame, by kind. Kind 2 is the agenda card's
 * (EventCardView.Content): the agenda's first [EVENT_COUNT] events in the channel's order, read
 * again when they change, each drawn by EventCardView.renderEvent; an interactive card ends with
 * its read-more label, which opens the agenda as a click on the card does.
 */
class CardContentLambda(private val card: EventCardView, private val kind: Int) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        when (kind) {
            2 -> AgendaCardContent(card)
            else -> throw IllegalStateException("No card content for kind $kind")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    companion object {
        const val EVENT_COUNT = 3
    }
}

@Composable
private fun AgendaCardContent(card: EventCardView) {
    val channelContext = card.context6
    val articles = remember(card) {
        channelContext.database.articleDao()
            .observeArticles(CardContentLambda.EVENT_COUNT, channelContext.channel.id, channelContext.channel.category)
    }.observeAsState(emptyList())
    articles.value.forEach { article ->
        val event = mapJsonToArticleDetail(article, channelContext) as? AgendaDetail ?: return@forEach
        key(article.article.id) {
            card.renderEvent(event, currentComposer, 0)
        }
    }
    val readMore = card.readMoreLabel
    if (card.isInteractive() && readMore != null) {
        val view = LocalView.current
        Text(
            readMore,
            Modifier.clickable { card.bind(view) }.padding(8.dp),
            style = card.getTheme().getTitleStyle().getTextStyle()
        )
    }
}
