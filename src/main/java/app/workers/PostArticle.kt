/*
 * Turns a reporter post body into a queued work request plus a local copy of the article. The
 * request is built first. Its UUID gives new posts their id and stamps every stored row. The
 * article is then written into each source channel that exists locally, and only after that is the
 * request enqueued. The class is itself a suspend (CoroutineScope) -> Unit, so it can be passed
 * straight to a launch.
 */
package app.workers

import androidx.room.withTransaction
import androidx.work.WorkManager
import app.main.AppComponent
import app.reporter.buildReporterPostRequest
import app.search2.LorvaTo
import app.search2.ChildContext as CollectionRepository
import app.serialization.encodeJson
import app.serialization.encodeJsonMap
import com.renmetix.androidcore.engine.database.entity.Article as ArticleEntity
import com.renmetix.androidcore.engine.reporter.json.ReporterPostRequestBody
import com.renmetix.androidcore.engine.timeline.json.Article
import java.util.Date
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class PostArticle (
    private val repository : CollectionRepository,
    private val requestBody: ReporterPostRequestBody
) : suspend (CoroutineScope) -> Unit {
    /** The form EditPostActions launches: a suspend block over the posting context and body. */
    constructor(repository: CollectionRepository, requestBody: ReporterPostRequestBody, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(repository, requestBody)

    /**
     * Launch entry point; the scope is not used and the work runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator  fun invoke() {
        val articleCreated = requestBody.article
        try {
            val post = repository as? LorvaTo
            // Set only when the repository is an LorvaTo with a loaded article. Null means a
            // new post.
            val articleId  = post?.articleDetail?.article?.id?.toString()
            val response = buildReporterPostRequest(requestBody, articleId)

            val date = Date()
            val uuid = response.id

            // A new post takes its id from the request UUID: the high 64 bits with the sign bit
            // cleared, so the id is never negative. Example: high bits of -1 (all ones) give
            // 9223372036854775807.
            val article = Article(
                id = articleId ?: (uuid.mostSignificantBits and Long.MAX_VALUE).toString(),
                cdate = date,
                mdate = date,
                title = articleCreated.title,
                content = articleCreated.content,
                author = articleCreated.authorName,
                media = articleCreated.media.encodeJson(),
                meta = articleCreated.mentions?.let { mapOf("mentions" to it).encodeJsonMap() }
            )

            val hasVideo = article.hasVideoMedia()

            // Source ids are numeric strings; one that does not parse throws, which the catch
            // below swallows, so no later channel is written and nothing is enqueued.
            requestBody.sourceIds.forEach { channelId ->
                val longConversion = channelId.toLong()

                val  channelEntities = repository.database.channelDao().findChannels(longConversion)

                // A source with no local channel row is skipped. When several rows match, the
                // first one supplies the server id and category.
                if (channelEntities.isNotEmpty()) {
                    val serverId = channelEntities.first().id
                    val ownership = channelEntities.first().category
                    val collection = repository.currentValue

                    val lowbar = collection?.uid

                    // Stamping each row with the request id links the cached article to the queued
                    // work.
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
                    // For each matching row any existing copy of the post is deleted before the
                    // insert, all in one transaction, so a repeated post replaces the old row
                    // instead of duplicating it.
                    database.withTransaction {
                        channelEntities.forEach { channel ->
                            repository.database.articleDao().deleteSpecificPostInCell(channelId = channel.id.toLong(), postId = articleEntity.id)
                            repository.database.articleDao().insert(articleEntity)
                        }
                    }
                }
            }
            // Reached only after every channel write has succeeded.
            WorkManager.getInstance(repository.rootContext.root.component.context).enqueue(response)


        } catch (e: Throwable) {
            // Failures are ignored, as the caller launches this in a bare scope with no handler;
            // a cancellation goes on.
            if (e is CancellationException) throw e
        }
    }
}
