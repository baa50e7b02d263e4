package app.table.items

import android.text.Spannable
import android.text.SpannableString
import app.converter.NotificationItem
import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.flow.FlowCollector

private suspend inline fun FlowCollector<Spannable>.attributedText(item: NotificationItem?, viewModel: NotificationGroupItem) {
    // Unread count defaults to 1 when unset; a null result emits empty text.
    emit(item?.getAttributedTextForGroup(viewModel.table.context.database, viewModel.table.context.settingsManager, viewModel.unreadCountState.value ?: 1) ?: SpannableString(
        ""
    ))
}

/**
 * The liveData block that GroupLoadFunction 2 builds for the group's first notification: runs
 * [attributedText], emitting the group's text into the live data.
 */
class NotificationLoadCoroutine(
    private val item: NotificationItem?,
    private val viewModel: NotificationGroupItem,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Any?>) {
        FlowCollector<Spannable> { scope.emit(it) }.attributedText(item, viewModel)
    }
}
