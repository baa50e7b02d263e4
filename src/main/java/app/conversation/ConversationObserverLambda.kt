package app.conversation

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import kotlin.jvm.internal.Lambda

/**
 * The conversation screen's focus observers, by kind: 0 moves focus to the message input's
 * FocusRequester, 1 clears focus through the FocusManager. The observed value is not read.
 */
class ConversationObserverLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(value: Any?) {
        if (kind == 0) {
            (target as FocusRequester).requestFocus()
        } else {
            (target as FocusManager).clearFocus()
        }
    }
}
