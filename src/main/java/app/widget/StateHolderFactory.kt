package app.widget

import app.search2.AgendaDetail
import app.search2.ChannelContext
import app.search2.LorvaTo
import com.renmetix.androidcore.engine.database.entity.Article

/** The agenda widget's items (CalendarItemRenderer): the channel's articles as agenda items. */
object StateHolderFactory : StateHolder() {
    override fun createItem(article: Article, channel: ChannelContext): LorvaTo =
        AgendaDetail(detailOf(article, channel), channel)
}
