package app.conversation

import app.alerts.AlertParams
import app.version2.DialogHelper
import i18n.StringKey
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block that a failed send runs on the main thread: the unknown-error alert, shown on the
 * conversation's dialogs as the other conversation jobs show their failures. The caller's
 * continuation is not used.
 */
class SendErrorJob(
    private val viewModel: ConversationViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val session = viewModel.session
        DialogHelper.showDialog(
            session.dialogs(),
            AlertParams.fromKeys(session.translator(), StringKey.UNKNOWN_ERROR_TITLE, StringKey.UNKNOWN_ERROR_MESSAGE),
            null
        )
    }
}
