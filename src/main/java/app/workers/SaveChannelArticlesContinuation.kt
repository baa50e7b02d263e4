/*
 * Copies one prepared article into every given channel, saves all the copies, then writes the
 * request's tags once for each saved copy.
 */
package app.workers

import app.converter.Tag
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.database.entity.Article
import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.engine.reporter.json.ReporterPostRequestBody

internal suspend inline fun saveChannelArticles(channels: List<Channel>, coreDatabase: CoreDatabase, requestBody: ReporterPostRequestBody, messageId: String?, prepareArticle: Article) {
    // Each copy takes its sort from the existing article with id messageId in that channel; with
    // no messageId or no match, sort is 0.
    channels.map { channel ->
        prepareArticle.copy(
            channelId = channel.id,
            channelCategory = channel.category,
            sort = messageId?.let { coreDatabase.articleDao().findArticle(it.toLong(), channel.id, channel.category)?.article?.sort } ?: 0
        )
    }.let {
        coreDatabase.articleDao().saveArticles(it)

        // A null or empty tag list writes no tags; otherwise each copy gets one Tag per tag, so 2
        // channels and 3 tags make 6 rows.
        requestBody.tags?.takeIf { tags -> tags.isNotEmpty() }?.let { tags ->
            it.forEach { article ->
                coreDatabase.tagDao().runInTransaction(
                    tags.map { tag ->
                        Tag(
                            article.id,
                            article.channelId,
                            tag,
                            article.channelCategory
                        )
                    })
            }
        }
    }
}
