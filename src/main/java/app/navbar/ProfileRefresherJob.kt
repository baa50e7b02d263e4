package app.navbar

import app.search2.ConversationDetail
import kotlinx.coroutines.CoroutineScope

/** The block that the conversation's menu launches for its first item: runs [ProfileRefresher] on the conversation. */
class ProfileRefresher(
    private val detail: ConversationDetail
) : suspend (CoroutineScope) -> Unit {
    /** As CommentMenuListener launches it, with a continuation that is not used. */
    constructor(detail: ConversationDetail, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : this(detail)

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        detail.ProfileRefresher()
    }
}
