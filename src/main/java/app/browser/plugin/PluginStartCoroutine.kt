package app.browser.plugin

/**
 * Starting the plugin only calls switchUser with a null user.
 */
internal suspend fun TextInsertCell.startPlugin() {
    context.router.switchUser(null)
}

/** The coroutine that TextInsertCell launches for a "login" insert: starts the plugin. */
class PluginStartCoroutine(
    private val cell: TextInsertCell,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = cell.startPlugin()
}
