package app.magazine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ArticleListViewModel.refreshArticles(pulled: Boolean = false) {
    // Notification sync runs only when tagsState is set and notifications are enabled.
    if (tagsState.value == true) {
        val channelContext = context
        if (channelContext.appConfig.notificationCenter.isEnabled) {
            channelContext.services().notificationSync().processChannelNotifications(channelContext.channel.id)
        }
    }
    load(context.articleSource(), pulled)
    @Suppress("UNCHECKED_CAST")
    withContext(Dispatchers.Main, RefreshStateCoroutine(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
}

/** What the list's inserts come from: the schedule that the main view model syncs. */
private fun app.search2.ChannelContext.articleSource() = router

/**
 * Syncs the schedule again (its update reloads the list's inserts, MapCallback kind 1), then, on a
 * pull, the channel's articles, whose sync the list's spinner follows (refreshing); a failed one ends
 * quietly. The list's start (the view model's refresh) leaves a detached channel to its boundary
 * callback: a sync then could write back the server's copy of a post whose edit is still uploading.
 */
private suspend fun ArticleListViewModel.load(source: app.main.MainViewModel, pulled: Boolean) {
    source.runSchedule()
    if (pulled) runCatching { context.channelRepository().loadChannel() }
}
