package app.timeline

import app.message.compose.MessagePagingSource
import kotlin.coroutines.Continuation

/**
 * The suspend jobs that the code builds as `TimelineWorkLambda(target, argument, null, kind)`.
 * Kind 3 loads the page of a conversation's messages older than the date in [argument] (epoch
 * millis; null loads the newest page). The other kinds' callers belong to other parts and are
 * not written here yet.
 */
class TimelineWorkLambda(
    private val target: Any?,
    private val argument: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? = when (kind) {
        3 -> loadOlderMessages(target as MessagePagingSource, argument as Long?)
        else -> throw IllegalStateException("TimelineWorkLambda kind $kind is not written")
    }

    private suspend fun loadOlderMessages(pagingSource: MessagePagingSource, before: Long?) {
        pagingSource.settings.fetchMessages(pagingSource.context.conversation, before, pagingSource.pageSize)
    }
}
