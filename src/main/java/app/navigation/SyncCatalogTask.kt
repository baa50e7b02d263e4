/*
 * Applies an app config to the view model, as a block that can be launched in a coroutine scope or
 * called directly.
 */
package app.navigation

import app.channel.AppConfig
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SyncCatalogTask(
    private val repository: ArticleDetailViewModel,
    private val appConfig: AppConfig
) : suspend (CoroutineScope) -> Unit {
    /** The block as ContentStateMapper launches it in the view model's scope. */
    constructor(repository: ArticleDetailViewModel, appConfig: AppConfig, completion: Continuation<*>?) :
        this(repository, appConfig)

    /**
     * Ignores the scope and delegates to the no-argument invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        repository.applyAppConfig(appConfig)
    }
}
