/*
 * Queries the profile ids of the view model's search results collection through the
 * collection-profile DAO.
 */
package app.profile.search

class SearchResultsCountUpdater(
    private val vm: PeopleFinderViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { update() }

    suspend fun update() {
        val store = vm.context.database.collectionProfileDao()
        // Reads the id directly, so the search results collection must be available before update
        // runs.
        val id = vm.searchResultsCollection.id
        store.getProfileIds(id)
    }
}
