package app.table.items

import app.comments4.ArticleMentionNotification
import app.comments4.CommentItem
import app.converter.NotificationItem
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
