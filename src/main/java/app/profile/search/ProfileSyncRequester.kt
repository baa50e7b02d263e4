package app.profile.search

class ProfileSyncRequester(
    private val vm: PeopleFinderViewModel,
) {
    /**
     * Passes the context's analytics event repository into the profile sync request.
     */
    suspend fun request() {
        val analyticsRepository = vm.context.getAnalyticsEventRepository()
        vm.requestProfileSync(analyticsRepository)
    }
}
