package app.plugin.web

import kotlinx.coroutines.CoroutineScope

class SyncAction(private val owner: PluginTabController) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Repository is looked up on every invocation, not kept from construction.
        val repository = owner.tabContext.repository()
        owner.sync(repository)
    }
}
