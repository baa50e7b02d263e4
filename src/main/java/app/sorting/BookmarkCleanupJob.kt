package app.sorting

import app.actions.UserProfile
import app.article2.StateManager
import app.article2.TimelineSyncRepository
import com.renmetix.androidcore.engine.database.entity.Channel
import kotlin.coroutines.Continuation

/**
 * The agenda's bookmarks cleanup when its session starts (SessionStartAction runs it through the
 * store's runSynchronized on the agenda's own copy of the channel): the copy's stored articles
 * follow the current user's bookmarks, those no longer bookmarked are deleted and the missing ones
 * fetched, in the order of their start dates. Without a current user nothing changes.
 */
class BookmarkCleanupJob(
    private val store: TimelineSyncRepository,
    private val channel: Channel,
    completion: Continuation<*>?,
    arity: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val profile = (store.second as StateManager).getLazyInstance().value as UserProfile? ?: return null
        store.syncChannelArticles(profile.allBookmarks, channel, true)
        return null
    }
}
