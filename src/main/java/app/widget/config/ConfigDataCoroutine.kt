/*
 * Prepares widget configuration data. It ensures the app config is loaded, builds a RootContext
 * over a database holder wired with a condition evaluator, and then fills the shared refs with
 * channels and the saved configuration.
 */
package app.widget.config

import storage.ConversationDaoHolder
import app.config.ConditionEvaluator
import app.main.getComponents
import app.search2.RootContext
import com.renmetix.androidcore.content.widgets.configuration.ArticlesListAppWidgetConfigurationActivity
import kotlin.jvm.internal.Ref

internal suspend fun ArticlesListAppWidgetConfigurationActivity.configDataCoroutine(
    inputState: Ref.ObjectRef<Any?>,
    outputState: Ref.ObjectRef<Any?>
): RootContext? {
    val shared = applicationContext.getComponents()
    val configHolder = shared.actionPayload
    // Load the app config on first use
    if (configHolder.current == null) {
        configHolder.loadConfig()
    }
    // A config still missing after loading ends here, leaving both refs unchanged, and the caller
    // shows the fallback screen.
    val config = configHolder.current ?: return null

    val base = applicationContext.getComponents()
    // A bound function reference, so login state is read each time the evaluator calls it, not
    // now.
    val connectionCheck = base.offlineCache::isLoggedIn
    val evaluator = ConditionEvaluator(config, connectionCheck, base.stateManager)
    val database = ConversationDaoHolder(base, config, evaluator)
    val rootContext = RootContext(database)

    // The refs are filled before returning, so the caller's UI sees both values.
    inputState.element = getChannels(rootContext)
    outputState.element = loadConfiguration()

    return rootContext
}
