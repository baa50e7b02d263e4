package app.article.ui

import app.actions.UserProfile
import app.article2.StateManager
import utils.DrawableUtils

/**
 * The bookmarks screen's first load: the current user's bookmarks are stored as the bookmarks
 * channel's articles (those not cached are fetched), then the screen stops showing that it loads.
 */
class ChannelRefresher(
    private val viewModel: BookmarksViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val profile = (viewModel.settings.second as StateManager).getLazyInstance().value as UserProfile?
        if (profile != null) {
            viewModel.settings.syncChannelArticles(profile.allBookmarks, viewModel.host.channel, false)
        }
        DrawableUtils.setValue(viewModel.loading, false)
    }
}
