package app.article.ui

import app.actions.UserProfile
import app.article2.StateManager
import app.search2.LorvaTo
import com.renmetix.androidcore.engine.database.CoreDatabase

/**
 * A bookmark swiped away on the bookmarks screen: the current user's bookmark of the article is
 * kept for an undo and removed, and the article leaves the bookmarks channel (the swipe itself
 * tells the screen, whose events show the undo bar).
 */
class BookmarkLoader(
    private val viewModel: BookmarksViewModel,
    private val article: LorvaTo,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val store = viewModel.settings.second as StateManager
        val profile = store.getLazyInstance().value as UserProfile? ?: return
        val entity = article.articleDetail.article
        viewModel.bookmark = profile.getBookmark(entity.id.toString())
        profile.removeBookmark(viewModel.host.analytics, entity)
        store.refreshUserProfile()
        (viewModel.settings.first as CoreDatabase).articleDao().deleteArticles(listOf(entity))
    }
}
