/*
 * Bundles two roles in one holder, with each secondary constructor fixing the tag and filling
 * primary and secondary for its role. In the preferences role, getRepositoryFor reads the
 * configured base URL and asks the channel repository for an ArticleRepository service.
 * processArticle either cancels a post's scheduled work by UUID or runs a timeline lookup. If the
 * article is found, it applies a database transaction, and only on the UUID path it then refreshes
 * the nearest channel's timeline. The report methods run lambdas inside a coroutine scope and cast
 * the result to the response type.
 */
package app.component

import app.main.AppComponent
import app.search2.ChannelContext
import app.search2.LorvaTo

import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.engine.reporter.json.ReporterPostRequestBody
import com.renmetix.androidcore.engine.reporter.json.ReporterPostResponse

import app.json3.JsonCodec
import app.json3.JsonMaps
import kotlinx.coroutines.coroutineScope
import app.service.ServiceConfig
import app.database.ChannelChannelRepository
import app.config.ServiceFactory
import app.analytics.AppPreferencesRepository
import reporter.ArticleRepository
import request.ReportPostLambda
import app.timeline.TimelineWorkLambda
import app.shared.util.runInTransaction
import androidx.work.impl.WorkManagerImpl

import java.util.UUID

// The tag selects which of the combined roles this holder plays; primary and secondary hold that role's state.
class ComponentHolder(
    @JvmField var primary: Any?,
    @JvmField val tag: Int,
    @JvmField var secondary: Any?,
) {

    /**
     * Preferences role: primary holds the preferences repository, and secondary holds a channel
     * repository built from the service factory.
     */
    constructor(appPreferencesRepository: AppPreferencesRepository, platformServices: ServiceFactory) :
        this(appPreferencesRepository, 17, ChannelChannelRepository(platformServices))

    /**
     * Service role: primary holds the config, and secondary holds a JSON adapter for the map type.
     */
    constructor(service: ServiceConfig) : this(service, 15, JsonCodec.instance().adapter(JsonMaps.mapType))

    companion object {
        @JvmStatic
        fun getRepositoryFor(holder: ComponentHolder): ArticleRepository {
            // Only works for a holder built by the preferences constructor, since another role
            // fails the casts; a null base URL throws.
            val key = (holder.primary as AppPreferencesRepository).getPreferencesOrDefault().magazineConfiguration.baseUrl!!
            return (holder.secondary as ChannelChannelRepository).createService(
                ArticleRepository::class.java,
                key
            ) as ArticleRepository
        }
    }

    suspend fun processArticle(item: LorvaTo) {
        // A work UUID counts as found right away, and the post's upload work is cancelled.
        // UUID.fromString throws on a malformed id.
        val workUuid = item.articleDetail.article.workUUID
        val found: Boolean
        if (workUuid != null) {
            val workManager = WorkManagerImpl.getInstance(
                item.rootContext.root.component.context
            )
            val id = UUID.fromString(workUuid)
            workManager.cancelWorkById(id)
            found = true
        } else {
            // Without a UUID, a non-null string from the lambda is what marks the article as
            // found.
            val result = coroutineScope(TimelineWorkLambda(this, item, null, 9)) as String?
            found = result != null
        }
        if (!found) {
            return
        }

        val database: CoreDatabase = item.database()
        // The transaction runs only for found articles, and it runs before any refresh.
        runInTransaction(database, TimelineWorkLambda(database, item, null, 8))

        if (workUuid == null) {
            return
        }
        // Uses the first ChannelContext among the parents; with none, nothing is refreshed.
        val current = item.parentSequence.filterIsInstance<ChannelContext>().firstOrNull() ?: return
        // Any failure of the refresh is caught and discarded, so the earlier transaction still
        // stands.
        runCatching {
            val repository = item.timelineRepository
            val channel: Channel = current.channel
            repository.refresh(channel, 24, 0)
        }
    }

    suspend fun postReport(body: ReporterPostRequestBody): ReporterPostResponse {
        // The job's scope form: the lambda's class carries only its plain suspend form at run time.
        return coroutineScope { TimelineWorkLambda(this@ComponentHolder, body, null, 10).invoke(this) } as ReporterPostResponse
    }

    suspend fun postReportDelayed(time: Long, body: ReporterPostRequestBody): ReporterPostResponse {
        return coroutineScope(ReportPostLambda(this, time, body, null, 2)) as ReporterPostResponse
    }
}
