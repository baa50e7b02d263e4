package app.conversation2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block that the group's properties screen launches from its archive button
 * (EditGroupPropertiesActions kind 2, labelled archive or unarchive): the conversation goes into the
 * archive, or out of it when it is archived ([app.search2.ConversationDetail.updateArchivedState]).
 * The caller's continuation is not used: the block runs in the scope it is launched in.
 */
class SaveCoroutine(
    val viewModel: AddParticipantsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.source.updateArchivedState()
}
