package app.navigation

import app.channel.AppConfig

class SyncCatalogTask(
    private val repository: ArticleDetailViewModel,
    private val appConfig: AppConfig
) {
    /**
     * Suspends until the repository has applied the given app config.
     */
    suspend operator fun invoke() {
        repository.applyAppConfig(appConfig)
    }
}
