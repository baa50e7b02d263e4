package app.table.items

import app.converter.NotificationItem
import app.style.LocalImageResource
import kotlinx.coroutines.flow.FlowCollector

private suspend inline fun FlowCollector<LocalImageResource?>.iconLoad(item: NotificationItem?, viewModel: NotificationGroupItem) {
    // A null item emits a null icon.
    emit(item?.getIconImage(viewModel.table.context))
}
