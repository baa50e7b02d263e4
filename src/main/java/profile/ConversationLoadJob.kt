/*
 * Finds or creates a draft conversation for the view model's profile, then opens it from the given
 * view.
 */
package profile

import android.view.View
import app.search2.ConversationDetail
import app.sync3.FindOrCreateDraftJob
import com.renmetix.androidcore.engine.database.entity.Conversation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ConversationLoadJob(private val viewModel: ProfileViewModel, private val view: View) {
    suspend fun run() {
        val queue = viewModel.context.router.conversationRepository
        val profile = viewModel.context.profile
        // The repository lookup runs on the IO dispatcher and suspends until it returns.
        val conversation: Conversation? = withContext(Dispatchers.IO) {
            FindOrCreateDraftJob(queue, profile).run()
        }
        // A null result opens nothing.
        conversation?.let {
            // The detail is marked initialized before opening so the action receives a ready
            // object.
            val conversationDetail = ConversationDetail(it, viewModel.context)
            conversationDetail.initialized = true
            // Opening touches the view, so it switches to the main dispatcher.
            withContext(Dispatchers.Main) {
                OpenConversationAction(conversationDetail, view).run()
            }
        }
    }
}
