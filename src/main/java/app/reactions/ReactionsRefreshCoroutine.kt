/*
 * Records a page view through the context's analytics repository.
 */
package app.reactions

internal suspend fun LatestReactionsViewModel.runReactionsRefresh() {
    val analyticsEventRepository = context.analytics
    trackPageView(analyticsEventRepository)
}
