/*
 * Removes the session's bookmarks-channel bookmarks from its channel store when invoked within a
 * coroutine scope.
 */
package agenda

import kotlinx.coroutines.CoroutineScope

class BookmarksFetchAction(private val session: AgendaViewModel) {

    suspend fun CoroutineScope.invoke() {
        session.channelStore.removeBookmarks(session.bookmarksChannelContext)
    }
}
