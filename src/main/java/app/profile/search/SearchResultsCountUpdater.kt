package app.profile.search

class SearchResultsCountUpdater(
    private val vm: PeopleFinderViewModel,
) {
    /**
     * Queries the profile ids stored in the search results collection.
     */
    suspend fun update() {
        val store = vm.context.database.getProfileDao()
        val id = vm.searchResultsCollection.getId()
        store.getProfileIds(id)
    }
}
