package app.conversation

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MediatorLiveData

/**
 * Recomputes whether a message can be sent when one of its two inputs changes: kind 0 gets the
 * new pending attachment, kind 1 the new draft text, and the other input is read from the view
 * model. A message can be sent with an attachment or with text that is not blank.
 */
class CanSendUpdater(
    private val mediator: MediatorLiveData<Boolean>,
    private val viewModel: ConversationViewModel,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val hasAttachment = if (kind == 0) value != null else viewModel.pendingAttachment.value != null
        val text = if (kind == 1) (value as TextFieldValue?)?.text else viewModel.draftText.value?.text
        mediator.value = hasAttachment || !text.isNullOrBlank()
    }
}
