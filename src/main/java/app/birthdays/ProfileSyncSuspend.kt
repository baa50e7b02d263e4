package app.birthdays

import app.main.AppComponent
import livedata.update

internal suspend fun BirthdaysViewModel.sync() {
    // If saving throws, runCatching swallows it and isLoading is set back to false, so the refresh
    // indicator stops. The sync runs off the main thread, so the flag is posted (update).
    runCatching {
        isLoading.update(true)

        val root = context.rootContext.root
        (root.component as AppComponent).profileRepository.syncProfiles(
                context.collection,
                context.appConfig.peopleFinderConfig.buildSearchFilterMap(context.appConfig, context.conditionEvaluator, null))

        isLoading.update(false)
    }.onFailure { isLoading.update(false) }
}

/** The sync as the block that BirthdaysViewModel.loadAsync launches. */
class ProfileSyncSuspend(
    private val viewModel: BirthdaysViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { viewModel.sync() }
}
