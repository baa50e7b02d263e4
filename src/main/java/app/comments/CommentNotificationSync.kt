package app.comments

/**
 * Notification syncing.
 *
 * Processes the comment notifications of the current article when the app configuration enables
 * them, then calls [trackEvent] with the context's preferences.
 */
suspend fun CommentsViewModel.syncCommentNotifications() {
    // Without an article context nothing is processed. trackEvent runs whatever the config says.
    if (context.appConfig.notificationCenter.isEnabled) {
        articleContext?.let {
            context.router.notifications().processCommentNotifications(it.articleDetail.article.id)
        }
    }
    trackPageView(context.analytics)
}
