package app.timeline

import app.component.ComponentHolder
import app.message.compose.MessagePagingSource
import app.search2.LorvaTo
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.reporter.json.ReporterPostRequestBody
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The suspend jobs that the code builds as `TimelineWorkLambda(target, argument, null, kind)`.
 * Kind 3 loads the page of a conversation's messages older than the date in [argument] (epoch
 * millis; null loads the newest page). Kind 8 deletes the stored post of the cell in [argument]
 * from the database in [target]. Kind 10 posts the reporter article in [argument] through
 * the reporter API of the ComponentHolder in [target] and returns the server's answer. The other
 * kinds' callers belong to other parts and are not written here yet. Callers run it as a plain
 * suspend block or in a coroutine scope (coroutineScope), so it is both.
 */
class TimelineWorkLambda(
    private val target: Any?,
    private val argument: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend () -> Any?, suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(): Any? = when (kind) {
        3 -> loadOlderMessages(target as MessagePagingSource, argument as Long?)
        8 -> (target as CoreDatabase).articleDao().deleteArticles(listOf((argument as LorvaTo).articleDetail.article))
        10 -> ComponentHolder.getRepositoryFor(target as ComponentHolder).postReport(argument as ReporterPostRequestBody)
        else -> throw IllegalStateException("TimelineWorkLambda kind $kind is not written")
    }

    override suspend fun invoke(scope: CoroutineScope): Any? = invoke()

    private suspend fun loadOlderMessages(pagingSource: MessagePagingSource, before: Long?) {
        pagingSource.settings.fetchMessages(pagingSource.context.conversation, before, pagingSource.pageSize)
    }
}
