package app.conversations

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block that [ConversationListViewModel.refresh] launches once its listeners are set up: the
 * conversations load ([ConversationLoadCoroutine]). The caller's continuation is not used: the block
 * runs in the scope it is launched in.
 */
class ArticleDataHost(
    val viewModel: ConversationListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ConversationLoadCoroutine(viewModel)
}
