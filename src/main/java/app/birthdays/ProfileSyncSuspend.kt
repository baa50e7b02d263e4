package app.birthdays

import app.main.AppComponent

internal suspend fun BirthdaysViewModel.sync() {
    // If saving throws, runCatching swallows it and isLoading stays true.
    runCatching {
        isLoading.value = true

        val root = context.rootContext.root
        (root.component as AppComponent).profileRepository.syncProfiles(
                context.collection,
                context.appConfig.peopleFinderConfig.buildSearchFilterMap(context.appConfig, context.conditionEvaluator, null))

        isLoading.value = false
    }
}

/** The sync as the block that BirthdaysViewModel.loadAsync launches. */
class ProfileSyncSuspend(
    private val viewModel: BirthdaysViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { viewModel.sync() }
}
