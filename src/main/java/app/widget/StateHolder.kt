package app.widget

import app.search2.ChannelContext
import app.search2.LorvaTo
import app.channelfilter.ArticleBase
import com.renmetix.androidcore.engine.database.entity.Article
import com.renmetix.androidcore.engine.timeline.ArticleDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Which items an app widget lists for its channel (ReadMoreWidget.createStateHolder): the
 * channel's stored articles, each as an article context of the channel.
 */
open class StateHolder {

    /** The context of one stored article of the channel. */
    open fun createItem(article: Article, channel: ChannelContext): LorvaTo =
        LorvaTo(detailOf(article, channel), channel)

    /** The article with its stored source and tags, read at once (off the main thread, as the lists call it). */
    protected fun detailOf(article: Article, channel: ChannelContext): ArticleDetail {
        val stored = channel.database.articleDao().withRelations(ArticleBase(), article)
        return ArticleDetail(article, stored.getSource(), stored.getTags())
    }

    /** At most limit items of the channel, in the order the database gives them (read off the main thread, where Glance runs the widget). */
    suspend fun loadItems(channel: ChannelContext, limit: Int): List<LorvaTo> = withContext(Dispatchers.IO) {
        val database = channel.database
        val articles = database.articleDao().getChannelArticles(channel.channel.id, channel.channel.category)
        articles.take(limit).map { createItem(it, channel) }
    }
}
