/*
 * Syncs a profile collection through the app's profile repository, using a search filter map built
 * from the app config, and wraps that save as a suspend block.
 */
package app.birthdays

import app.main.AppComponent
import app.search2.ProfileCollectionContext

suspend fun ProfileCollectionContext.save() {
    // Any exception, including a failed AppComponent cast, is caught and dropped, so the caller
    // never sees it.
    runCatching {
        val root = rootContext.root
        (root.component as AppComponent).profileRepository.syncProfiles(
                collection,
                appConfig.peopleFinderConfig.buildSearchFilterMap(appConfig, conditionEvaluator, null))
    }
}

/** The save as the block that BirthdaysViewModel launches when it is made. */
class ProfileSaveSuspend(
    private val context: ProfileCollectionContext,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { context.save() }
}
