/*
 * Loads the view model's channel, as a filtered channel or a plain one, then refreshes the pending
 * profile ids against the main profile collection. Because everything runs inside runCatching, a
 * failed channel load also skips the profile refresh.
 */
package app.magazine

import com.renmetix.androidcore.engine.database.models.FilteredChannel
import app.main.AppComponent
import kotlinx.coroutines.CoroutineScope

internal class ProfileCollectionLoader(
    private val viewModel: ArticleListViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val self = viewModel

        // Any failure ends the whole load silently.
        self.runCatching {
            val context = self.context
            when (context.channel) {
                is FilteredChannel -> {
                    val repository = context.channelRepository()
                    repository.fetchFilteredChannel(self.context.channel)
                }
                else -> {
                    context.channelRepository().loadChannel()
                }
            }

            // With no pending ids, the collection is neither read nor refreshed.
            if (self.pendingIds.isEmpty()) return@runCatching

            // The collection is read from the database once, then kept on the view model.
            if (!self.isProfilesMainCollectionInitialized) {
                self.profilesMainCollection = self.context.database.profileCollectionDao().getProfileCollection()
            }

            val profileRepository = self.context.rootContext.root.component.profileRepository
            val targetIds = self.pendingIds
            val collection = self.profilesMainCollection

            // The pending set itself is passed, not a snapshot of it.
            profileRepository.refreshProfiles(targetIds, collection)
        }
    }
}
