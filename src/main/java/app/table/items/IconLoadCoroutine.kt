package app.table.items

import app.converter.NotificationItem
import app.style.LocalImageResource
import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.flow.FlowCollector

private suspend inline fun FlowCollector<LocalImageResource?>.iconLoad(item: NotificationItem?, viewModel: NotificationGroupItem) {
    // A null item emits a null icon.
    emit(item?.getIconImage(viewModel.table.context))
}

/**
 * The liveData block that GroupLoadFunction 0 builds for the group's first notification: runs
 * [iconLoad], emitting the notification's icon into the live data.
 */
class IconLoadCoroutine(
    private val item: NotificationItem?,
    private val viewModel: NotificationGroupItem,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Any?>) {
        FlowCollector<LocalImageResource?> { scope.emit(it) }.iconLoad(item, viewModel)
    }
}
