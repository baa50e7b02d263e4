package app.workers

import androidx.room.withTransaction
import androidx.work.WorkManager
import app.main.AppComponent
import app.reporter.buildReporterPostRequest
import app.search2.LorvaTo
import app.repository.CollectionRepository
import app.serialization.encodeJson
import app.serialization.encodeJsonMap
import com.renmetix.androidcore.engine.database.entity.Article as ArticleEntity
import com.renmetix.androidcore.engine.reporter.json.ReporterPostRequestBody
import com.renmetix.androidcore.engine.timeline.json.Article
import java.util.Date

/**
 * Stores a reporter post locally in each known channel, then enqueues the upload request.
 */
class PostArticle (
    private val repository : CollectionRepository,
    private val requestBody: ReporterPostRequestBody
) {
    suspend operator  fun invoke() {
        val articleCreated = requestBody.article
        // The first exception skips every later step, including the enqueue.
        try {
            val post = repository as? LorvaTo
            // Set only when the repository is an LorvaTo with a loaded article. Null means a
            // new post.
            val articleId  = post?.articleDetail?.getArticle()?.id?.toString()
            val response = buildReporterPostRequest(requestBody, articleId)

            val date = Date()
            val uuid = response.id

            // Masking with Long.MAX_VALUE clears the sign bit, so the fallback id is never
            // negative. For example, high bits 0xF000000000000000 become 0x7000000000000000.
            val article = Article(
                id = articleId ?: (uuid.mostSignificantBits and Long.MAX_VALUE).toString(),
                createdAt = date,
                updatedAt = date,
                text = articleCreated.text,
                category = articleCreated.category,
                publishedAt = articleCreated.status,
                ugcStatus = articleCreated.status,
                readerMeta = articleCreated.meta.encodeJson(),
                mentions = articleCreated.mentions?.let { mapOf("mentions" to it).encodeJsonMap() }
            )

            val hasVideo = article.hasVideoMedia()

            requestBody.channelIds.forEach { channelId ->
                val longConversion = channelId.toLong()

                val  channelEntities = repository.database.channelDao().getChannels(longConversion)

                // Channels absent from the local database get no local copy.
                if (channelEntities.isNotEmpty()) {
                    val serverId = channelEntities.first().id
                    val ownership = channelEntities.first().category
                    val collection = repository.getCurrentValue()

                    val lowbar = collection?.getUid()

                    // Stores the work request id so the local row can be matched to its request.
                    val uniqueConnections = response.id.toString()

                    val articleEntity = ArticleEntity.fromJsonArticle(
                        article,
                        channelId = longConversion,
                        channelServerId = serverId,
                        category = ownership,
                        collectionType = 0,
                        hasVideo = hasVideo,
                        uid = lowbar,
                        requestId = uniqueConnections
                    )

                    val database = repository.database
                    // Delete and insert share one transaction, so the post is replaced rather than
                    // duplicated.
                    database.withTransaction {
                        channelEntities.forEach { channel ->
                            repository.database.articleDao().deleteSpecificPostInCell(channelId = channel.id.toLong(), postId = articleEntity.id)
                            repository.database.articleDao().insert(articleEntity)
                        }
                    }
                }
            }
            // Enqueued only after every local row is written.
            WorkManager.getInstance((repository.getApplication().componentHolder.component as AppComponent).context).enqueue(response)


        } catch (e: Throwable) {
            // failures are ignored
        }
    }
}
