/*
 * Removes the session's bookmarks channel context from the channel store's bookmark list when
 * invoked within a coroutine scope.
 */
package agenda

import kotlinx.coroutines.CoroutineScope

class BookmarksSyncAction(private val session: AgendaViewModel) {

    suspend fun CoroutineScope.invoke() {
        session.channelStore.removeBookmarksFromList(session.bookmarksChannelContext)
    }
}
