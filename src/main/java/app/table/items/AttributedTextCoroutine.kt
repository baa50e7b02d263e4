package app.table.items

import android.text.Spannable
import android.text.SpannableString
import app.converter.NotificationItem
import kotlinx.coroutines.flow.FlowCollector

private suspend inline fun FlowCollector<Spannable>.attributedText(item: NotificationItem?, viewModel: NotificationGroupItem) {
    // Unread count defaults to 1 when unset; a null result emits empty text.
    emit(item?.getAttributedTextForGroup(viewModel.table.context.database, viewModel.table.context.settingsManager, viewModel.unreadCountState.value ?: 1) ?: SpannableString(
        ""
    ))
}
