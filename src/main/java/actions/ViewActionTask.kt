package actions

import android.view.View
import app.conversations.ArchivedConversationsCoroutine
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The click of the conversation list's archived-conversations button, launched on the main
 * dispatcher in the model's scope: opens the archived conversations from the clicked view.
 */
class ViewActionTask(
    private val model: ViewActionModel,
    private val view: View,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ArchivedConversationsCoroutine(model, view)
}
