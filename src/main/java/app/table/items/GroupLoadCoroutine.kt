package app.table.items

import app.converter.NotificationItem
import app.groupeditems.GroupedNotificationItem
import utils.DrawableUtils.setValue
import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.flow.FlowCollector

private suspend inline fun FlowCollector<Any>.groupLoad(items: List<NotificationItem>, viewModel: NotificationGroupItem) {
    if (items.isEmpty()) {
        // Nothing left in this group.
        emit(emptyList<Any>())
    }
    else {
        // The unread count sums every item's count, e.g. counts 2 and 3 give 5.
        setValue(viewModel.unreadCountState, items.sumBy { it.count })
        val item = items.first()
        setValue(viewModel.notifications, item)
        // Single notifications get no child list, so expanded state and rotation reset.
        if (items.size > 1) {
            // Several notifications: one child item each, the last one marked.
            setValue(viewModel.scaleState, if (viewModel.expandedState.value == true) {
                -90f
            } else {
                // The rotation is -90 when expanded and 90 when collapsed.
                90f
            })
            emit(
                items.mapIndexed { i, b ->
                    GroupedNotificationItem(b, viewModel.table.context, viewModel.context).also {
                        // Only the final index, size - 1, is marked last.
                        if (i == items.size -1) {
                            it.isLast = true
                        }
                    }
                }
            )
        }
        else {
            setValue(viewModel.expandedState, false)
            setValue(viewModel.scaleState, 0f)
            emit(emptyList<Any>()) // clears the list.
        }
        // Returning here means the removal below runs only for an empty group.
        return
    }

    // The group is empty: remove this item from its table, and the table itself
    // once it no longer contains anything.
    val liveTable = viewModel.context.sectionsSource
    // The expanded flag decides which table holds this item.
    val table = if (viewModel.expanded) viewModel.context.feedSection else viewModel.context.headerSection
    val oldItems = table.items
    val newItems = oldItems.filterNot { it.isSameItem(viewModel) }
    // If this was the table's last item, the whole table is dropped from the live source.
    if (newItems.isEmpty()) {
        val current = liveTable.value
        if (current != null) {
            setValue(liveTable, current.filterNot { it.sameContentAs(table) })
        }
    }
    else {
        table.items = newItems
    }
}

/**
 * The liveData block that GroupLoadFunction 1 builds for each new notification list of the group
 * (the item's body cells): runs [groupLoad], emitting into the live data.
 */
class GroupLoadCoroutine(
    private val items: List<NotificationItem>,
    private val viewModel: NotificationGroupItem,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Any?>) {
        FlowCollector<Any> { scope.emit(it) }.groupLoad(items, viewModel)
    }
}
