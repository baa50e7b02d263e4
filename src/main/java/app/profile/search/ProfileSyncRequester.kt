package app.profile.search

class ProfileSyncRequester(
    private val vm: PeopleFinderViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { request() }

    /**
     * Passes the context's analytics event repository into the page-view record.
     */
    suspend fun request() {
        val analyticsRepository = vm.context.analytics
        vm.trackPageView(analyticsRepository)
    }
}
