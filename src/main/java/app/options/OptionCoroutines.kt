package app.options

import agenda.AgendaViewModel
import agenda.BookmarksFetchAction
import agenda.BookmarksSyncAction
import kotlinx.coroutines.CoroutineScope

/**
 * The agenda's remove-events dialog (DialogClickHandler kind 10), first option: the past events
 * leave the bookmarks and the channel ([BookmarksSyncAction]).
 */
class FirstOptionCoroutine(
    private val viewModel: AgendaViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(BookmarksSyncAction(viewModel)) { scope.invoke() }
}

/** The same dialog's second option: every event leaves the bookmarks ([BookmarksFetchAction]). */
class SecondOptionCoroutine(
    private val viewModel: AgendaViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(BookmarksFetchAction(viewModel)) { scope.invoke() }
}
