/*
 * Leaves a group conversation. It marks the local conversation as removed by the user, hands the
 * leave request to Tasks.runTask, then opens the conversation view on the main thread. Any
 * throwable along the way shows a generic error dialog instead.
 */
package app.conversation2

import android.view.View
import app.alerts.AlertParams
import i18n.StringKey
import app.tasks.Tasks
import app.timeline.SuspendTask
import app.version2.DialogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AddParticipantsViewModel.ConversationOpenCoroutine(view: View) {
    try {
        val conversation = source.conversation
        val authUid = context.userProfile?.uid
        // Without a signed-in uid nothing is flagged or left, but the view below is still opened.
        if (authUid != null) {
            // The local row is updated before the leave task is started.
            context.database.conversationDao().update(conversation.copy(isRemovedByUser = true))
            Tasks.runTask { SuspendTask().leaveConversation(context.router.conversationRepository, authUid, conversation) }
        }

        // The view work runs on the main thread, whatever dispatcher this coroutine runs on.
        withContext(Dispatchers.Main) {
            openConversationInBackground(view)
        }
    } catch (e: Throwable) {
        val params = AlertParams.fromKeys(
            context.settingsManager,
            StringKey.UNKNOWN_ERROR_TITLE,
            StringKey.UNKNOWN_ERROR_MESSAGE
        )
        DialogHelper.showDialog(context.scheduler, params, null)
    }
}

/** The leave as the confirm dialog launches it (ConfirmDialogListener kind 0): [ConversationOpenCoroutine]. */
class LeaveGroupJob(
    private val viewModel: AddParticipantsViewModel,
    private val view: View,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.ConversationOpenCoroutine(view)
}
