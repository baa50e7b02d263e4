/*
 * Prepares sync events for the current value and refreshes router data only in multi-select mode
 * when that reported an update.
 */
package app.settings2

class SyncEventsDispatcher(private val owner: ChecklistSettingsSection) {
    suspend fun dispatch() {
        // runCatching swallows any failure, and a null current value ends the block without doing
        // anything.
        kotlin.runCatching {
            val multiSelect = owner.multiSelect
            val context = owner.childContext
            val value = context.currentValue ?: return@runCatching
            val updated = value.prepareUpdateSyncEvents(context.analytics)
            if (multiSelect && updated) {
                context.router.refreshData()
            }
        }
    }
}
