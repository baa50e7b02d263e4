/*
 * Finds or creates a draft conversation with the profile in root. It wraps the conversation in an
 * initialized ConversationDetail and opens it with the template view. The class packages this load
 * as a suspend block over a CoroutineScope; invoke ignores the scope.
 */
package profile2

import android.view.View
import app.search2.ChildContext
import app.search2.ConversationDetail
import app.search2.ProfileCollectionContext2
import app.search2.ProfileContext2 as ProfileContext
import app.sync3.FindOrCreateDraftJob
import profile.OpenConversationAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProfileCollectionContext2.conversationLoaderCoroutine(
    root: ChildContext,
    template: View
) {
    val repo =
        router.conversationRepository
    val conv =
        FindOrCreateDraftJob(repo, (root as ProfileContext).profile).run() ?: return
    val detail = ConversationDetail(conv, this)
    detail.initialized = true
    // Only the opening step runs on the main dispatcher, because it works with a View. The job
    // itself runs on the caller's dispatcher.
    withContext(Dispatchers.Main) {
        OpenConversationAction(detail, template).run()
    }
}

/** The load above as the block that a tap on a personal picker row launches (NewPersonalConversationViewModel, as DecoratedLambda kind 27 did). */
class ConversationLoaderCoroutine(
    private val collection: ProfileCollectionContext2,
    private val root: ChildContext,
    private val template: View,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        collection.conversationLoaderCoroutine(root, template)
    }
}
