package app.table.items

import app.comments4.ArticleMentionNotification
import app.comments4.CommentItem
import app.converter.NotificationItem
import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.flow.FlowCollector

private suspend inline fun FlowCollector<String?>.textRender(item: NotificationItem?, viewModel: NotificationGroupItem) {
    // A null item emits nothing.
    if (item == null) return
    // Text is emitted only when the unread count is exactly one; otherwise nothing is emitted.
    if (item is CommentItem && viewModel.unreadCountState.value == 1) {
        emit(item.userName)
    }
    else if (item is ArticleMentionNotification && viewModel.unreadCountState.value == 1) {
        emit(item.sourceName.value)
    }
}

/**
 * The liveData block that GroupLoadFunction 3 builds for the group's first notification: runs
 * [textRender], emitting the sender's name into the live data.
 */
class ItemsLoadCoroutine(
    private val item: NotificationItem?,
    private val viewModel: NotificationGroupItem,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Any?>) {
        FlowCollector<String?> { scope.emit(it) }.textRender(item, viewModel)
    }
}
