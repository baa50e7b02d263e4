package app.plugin.web

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class SyncAction(private val owner: PluginTabController) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Repository is looked up on every invocation, not kept from construction.
        val repository = owner.tabContext.repository()
        owner.sync(repository)
    }
}

/** SyncAction's body under the name the plugin screen runs it by each time it starts. */
suspend fun PluginTabController.syncRefreshAction() = coroutineScope { SyncAction(this@syncRefreshAction)(this) }

/** The web widgets script that the plugin's page may use, which the tab syncs as its screen starts. */
private fun app.search2.ChildContext.repository() = router.analyticsLazy.value

private suspend fun PluginTabController.sync(repository: app.webwidgets.WidgetRepository) = repository.sync()
