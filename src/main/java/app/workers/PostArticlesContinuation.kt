/*
 * For each finished work, loads the articles stored under that work's id, builds one reporter post
 * from the first article plus the distinct source ids of all of them and the first article's tags,
 * and enqueues a new post work request. Each article is then re-pointed at the new request's id,
 * and all of them are saved in one batch after the loop. PostArticlesContinuation only forwards
 * its constructor values to postArticles.
 */
package app.workers

import android.content.Context
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.main.components
import app.json3.JsonCodec
import app.json3.JsonMaps
import app.reporter.buildReporterPostRequest
import com.renmetix.androidcore.engine.database.entity.Article
import com.renmetix.androidcore.engine.reporter.json.ReporterPostArticle
import com.renmetix.androidcore.engine.reporter.json.ReporterPostRequestBody
import com.squareup.moshi.Types

suspend fun postArticles(appContext: Context, workInfos: List<WorkInfo>) {
    val components = appContext.components
    val coreDatabase = components.database
    val processedArticles = mutableListOf<Article>()

    for (workInfo in workInfos) {
        // Articles are matched by the work UUID's string form, the same form written into workUUID
        // below.
        val articles = coreDatabase.articleDao().getChannelArticlesForUploadWorkId(workInfo.id.toString())
        // A work with no stored articles enqueues nothing.
        if (articles.isEmpty()) continue

        val firstArticle = articles.first()
        // Source ids cover every article, so sources [5, 5, 7] give [5, 7], while the title,
        // content and tags come from the first article only.
        val sourceIds = articles.map { it.sourceId }.distinct()
        val tags = coreDatabase.tagDao().queryTags(firstArticle.id, firstArticle.channelId, firstArticle.channelCategory)
        // This is null when the finished work wrote no ARTICLE_ID output.
        val articleId = workInfo.outputData.getString("ARTICLE_ID")

        // Media JSON that fails to parse becomes an empty list instead of failing the post, and
        // missing metadata leaves mentions null.
        val post = ReporterPostArticle(
            title = firstArticle.title,
            content = firstArticle.content,
            authorName = firstArticle.authorName ?: "",
            mentions = firstArticle.metaData?.let { JsonMaps.lookup("mentions", it, true).convert(List::class.java, false) },
            media = firstArticle.media?.let { runCatching { JsonCodec.moshi().moshi.adapter<List<Any?>>(Types.newParameterizedType(List::class.java, JsonMaps.mapType)).fromJson(it) }.getOrNull() } ?: emptyList()
        )

        val requestEntry = ReporterPostRequestBody(post, sourceIds, tags)
        val request = buildReporterPostRequest(requestEntry, articleId)

        // The articles now belong to the newly enqueued post work
        val loadedArticles = articles.map { 
            it.copy(workUUID = request.id.toString()) 
        }
        
        processedArticles.addAll(loadedArticles)

        WorkManager.getInstance(appContext).enqueue(request)
    }

    if (processedArticles.isNotEmpty()) {
        // The articles are saved only once every request has been enqueued, and only if at least
        // one work had articles.
        coreDatabase.articleDao().updateArticles(processedArticles)
    }
}

/** The reporter posts waiting in finished POST_ARTICLE works, posted again; SyncJob.sendPostedArticles runs it. */
class PostArticlesContinuation(private val appContext: Context, private val workInfos: List<WorkInfo>) {
    suspend fun post() = postArticles(appContext, workInfos)
}
