/*
 * Refreshes the view model's pending profile ids against the main profile collection, reading that
 * collection from the database first if it is unset. Unlike ProfileCollectionLoader, it loads no
 * channel, still runs when nothing is pending, and catches no failure.
 */
package app.magazine

import app.main.AppComponent

internal class ProfilesMainFetcher(
    private val viewModel: ArticleListViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val self = viewModel
        if (!self.isProfilesMainCollectionInitialized) {
            self.profilesMainCollection = self.context.database.profileCollectionDao().getProfileCollection()
        }

        val component = self.context.rootContext.root.component
        val repository = component.profileRepository
        repository.refreshProfiles(
            ids = self.pendingIds,
            collection = self.profilesMainCollection,
        )
    }
}
