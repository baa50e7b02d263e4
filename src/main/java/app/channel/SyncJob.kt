/*
 * Wraps one of several suspend jobs as a zero-argument suspend function, so it can be passed
 * wherever a suspend () -> Any? is expected. A constructor stores a target and a kind, and invoke
 * casts the target to the type that kind expects before running the matching method. The article,
 * conversation, message and work-queue jobs delegate to the target's own DAO, repository or view
 * model. Two methods build a Retrofit service from the stored base URL and return its response
 * directly.
 */
package app.channel

import app.payload.ActionPayload
import app.search2.LorvaTo
import app.conversation.ConversationViewModel
import app.media3.MediaHelpers
import app.message.compose.MessagePagingSource
import app.sync3.ConversationRepository
import app.sync3.FetchConversationsJob
import app.schedule.ScheduleApi
import app.schedule.ScheduleFileSync
import app.navigation.ArticleDetailViewModel
import app.workers.PendingMessagesSender
import app.workers.PostArticlesContinuation
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class SyncJob() : suspend () -> Any? {
    /**
     * invoke casts this to the type its kind expects, so a target that doesn't match the kind
     * throws ClassCastException.
     */
    private var target: Any? = null
    /**
     * Stays 0 unless the three-argument constructor sets it, so the LorvaTo constructor always
     * selects refreshArticle.
     */
    private var kind = 0

    /** The job that saves an article context's like state ([refreshArticle]). */
    constructor(context: LorvaTo) : this() {
        target = context
    }

    /**
     * The job that [invoke] runs on target: kind 2 [saveConversation], 3 [refreshMessages],
     * 5 [sendPostedArticles], 7 [fetchSchedule]. The continuation is not used.
     */
    constructor(target: Any?, completion: Continuation<*>?, kind: Int) : this() {
        this.target = target
        this.kind = kind
    }

    /**
     * Any kind other than 0, 2, 3 or 5 falls through to fetchSchedule; for example, both 7 and 4
     * run it.
     */
    override suspend fun invoke(): Any? = when (kind) {
        0 -> refreshArticle(target as LorvaTo)
        2 -> saveConversation(target as ConversationViewModel)
        3 -> refreshMessages(target as MessagePagingSource)
        5 -> sendPostedArticles(target as ArticleDetailViewModel)
        else -> fetchSchedule(target as ScheduleFileSync)
    }

    suspend fun syncChannelToken(action: ActionPayload): String {
        // The value read is the configured base URL; the non-null assertion below throws if it is
        // absent.
        val deviceId = action.preferencesStore.getPreferencesOrDefault().magazineConfiguration.baseUrl
        val channel = action.serviceBinding
        val service = channel.createService(ConfigService::class.java, deviceId!!)
        // Returns the raw string body of GET v2/conf resolved against that base URL.
        return service.fetchConfig()
    }

    suspend fun refreshArticle(ac: LorvaTo) {

        val articleDao = ac.database.articleDao()

        val mag_id = ac.articleDetail.article.id
        val dbArticles = articleDao.findById(mag_id)

        // Each stored row keeps its other fields; liked falls back to false, while numberOfLikes
        // takes the live value as it is, even null.
        ac.database.articleDao().updateArticles(dbArticles.map { dbArticle ->
            dbArticle.article.copy(
                liked = ac.likedLiveData().value ?: false,
                numberOfLikes = ac.likeCountLiveData().value
            )
        }
        )

    }

    suspend fun saveConversation(cvm: ConversationViewModel): Any? {
        // The repository's result becomes the value that invoke returns for kind 2.
        return cvm.session.router.conversationRepository.createPersonalConversation(cvm.session.conversation)
    }

    suspend fun refreshMessages(smpvm: MessagePagingSource) {
        smpvm.settings.refreshConversation(
            smpvm.context.conversation,
            smpvm.pageSize
        )
    }

    suspend fun runOnIo(conversationRepository: ConversationRepository) {
        // Runs the job on the IO dispatcher so its work stays off the caller's thread.
        withContext(Dispatchers.IO) {
            FetchConversationsJob(conversationRepository).run()
        }
    }

    suspend fun sendPostedArticles(viewModel: ArticleDetailViewModel) {
        // Three work tags are handled in this order, and each one only when its list is non-empty.
        val workInfoList1 = viewModel.getWorkInfos("POST_MESSAGE")
        if (workInfoList1.isNotEmpty()) {
            val context = viewModel.appComponents.context
            withContext(Dispatchers.IO) {
                // The sender is only constructed on the IO dispatcher; no method is called on it
                // here.
                PendingMessagesSender(context, workInfoList1)
            }
        }
        val workInfoList2 = viewModel.getWorkInfos("POST_ARTICLE")
        if (workInfoList2.isNotEmpty()) {
            val context = viewModel.appComponents.context
            withContext(Dispatchers.IO) {
                PostArticlesContinuation(context, workInfoList2)
                    .post()
            }
        }
        val workInfoList3 = viewModel.getWorkInfos("WORK_DOWNLOADS")
        if (workInfoList3.isNotEmpty()) {
            val context = viewModel.appComponents.context
            for (workData in workInfoList3) {
                val data = workData.outputData
                val url = data.getString("SOURCE_URI")
                val path = data.getString("DESTINATION_FILENAME")
                // USE_PROXY defaults to true when the output data lacks it; entries missing either
                // the URI or the filename are skipped.
                val useProxy = data.getBoolean("USE_PROXY", true)
                if (url != null &&
                    path != null
                ) MediaHelpers.enqueueDownload(
                    Uri.parse(url), path, context, useProxy
                )
            }
        }
    }

    suspend fun fetchSchedule(file: ScheduleFileSync): Any? {
        val deviceId = file.api.getPreferencesOrDefault().magazineConfiguration.baseUrl
        // Uses the same base-URL lookup and assertion as syncChannelToken, and returns whatever
        // the schedule call yields.
        val service = file.fetcher.createService(ScheduleApi::class.java, deviceId!!)
        return service.fetchSchedule()
    }
}
