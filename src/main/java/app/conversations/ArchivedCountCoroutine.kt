package app.conversations

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The conversation list's pull to refresh, that its binding launches in the view model's scope:
 * initializes the host, or refreshes its settings while the list shows it is loading.
 */
class ArchivedCountCoroutine(
    private val viewModel: ConversationListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.toggleLoading()
}
