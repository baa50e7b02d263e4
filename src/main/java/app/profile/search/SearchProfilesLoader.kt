/*
 * Builds the paged profile list that a liveData block emits for one search term. A null or empty
 * term lists the context collection. Any other term searches that collection locally. The
 * exception is when isPeopleFinder() holds and the source collection is null or has no local
 * profiles: the search then goes online, may first sync remote entries for the term, and queries
 * the search results collection together with the source. In each branch a true isSortEnabled
 * picks first-name order and a false one picks last-name order. Rows are mapped through
 * buildProfileItem, and the paged LiveData is handed to scope.emitSource.
 */
package app.profile.search

import androidx.lifecycle.LiveDataScope
import androidx.paging.PagedList
import androidx.paging.toLiveData
import app.grid.cell.ProfileCell
import app.main.AppComponent
import app.article2.queryProfilesForAutoCompleteInCollectionsSortOnFirstName
import app.article2.queryProfilesForAutoCompleteInCollectionsSortOnLastName

/**
 * Matches the suspend block type of liveData, so an instance can be passed in directly; completion
 * is taken but not kept.
 */
class SearchProfilesLoader(
    private val viewModel: PeopleFinderViewModel,
    private val rawSearchTerm: String?,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (LiveDataScope<PagedList<ProfileCell>>) -> Unit {
    /** The liveData block that SearchLambda builds. */
    override suspend fun invoke(scope: LiveDataScope<PagedList<ProfileCell>>) { load(scope) }

    suspend fun load(scope: LiveDataScope<PagedList<ProfileCell>>) {
        val context = viewModel.context
        // May be null; the online branch then takes its id from context.collection instead.
        val source = viewModel.peopleCollection

        // In people finder mode the current user is left out of the results
        val excludedIds = if (viewModel.peopleFinderMode) {
            // Left empty when userProfile or its uid is null, so nothing is excluded.
            ArrayList<String>().apply {
                val uid = context.userProfile?.uid
                if (uid != null) {
                    add(uid)
                }
            }
        } else {
            emptyList()
        }

        val store = context.database.profileDao()
        // Search online only when the source collection has no local profiles
        val searchOnline = viewModel.isPeopleFinder() &&
            (source == null || store.countProfilesInCollection(source.id) == 0)
        val filteredSearchTerm = rawSearchTerm

        // Null and an empty string both list the whole context collection.
        val factory = if (filteredSearchTerm.isNullOrEmpty()) {
            if (viewModel.hasSearchResultsCollection()) {
                context.database.collectionProfileDao().getProfileIds(viewModel.searchResultsCollection.id)
            }
            if (viewModel.isSortEnabled) {
                store.queryProfilesByFirstName(context.collection.id, excludedIds)
            } else {
                store.queryProfilesByLastName(context.collection.id, excludedIds)
            }
        } else if (!searchOnline) {
            if (viewModel.isSortEnabled) {
                // Wraps the term in asterisks, so "ann" is passed as "*ann*".
                store.searchProfilesByFirstName(context.collection.id, "*$filteredSearchTerm*", excludedIds)
            } else {
                store.searchProfilesByLastName(context.collection.id, "*$filteredSearchTerm*", excludedIds)
            }
        } else {
            if (!viewModel.hasSearchResultsCollection()) {
                // Stored on the view model, so later online searches reuse it while
                // hasSearchResultsCollection holds.
                viewModel.searchResultsCollection =
                    context.database.profileCollectionDao().getSearchResultsCollection()
            }

            // Terms shorter than featureVersion skip the network and only query what is already stored;
            // with featureVersion 3, "an" stays local.
            if (filteredSearchTerm.length >= viewModel.getSettings().featureVersion) {
                val repository = (context.rootContext.root.component as AppComponent).profileRepository

                val filters = viewModel.getSearchFilters()
                // With no filters, the search sends an empty filter map.
                val map = if (filters.isNullOrEmpty()) {
                    null
                } else {
                    viewModel.getSettings().buildSearchFilterMap(
                        context.appConfig,
                        context.conditionEvaluator,
                        filters
                    )
                }

                // Awaited before the query below is built, and given the view model's search
                // results collection and load limit.
                repository.syncProfileEntries(
                    filteredSearchTerm,
                    map ?: LinkedHashMap(),
                    viewModel.searchResultsCollection,
                    viewModel.getProfilesLoadLimit(),
                )
            }

            // Results are looked up in both the source and the search results collection
            val sourceId = (source ?: context.collection).id
            val searchResultsId = viewModel.searchResultsCollection.id
            if (viewModel.isSortEnabled) {
                store.queryProfilesForAutoCompleteInCollectionsSortOnFirstName(searchResultsId, sourceId, "*$filteredSearchTerm*", excludedIds)
            } else {
                store.queryProfilesForAutoCompleteInCollectionsSortOnLastName(searchResultsId, sourceId, "*$filteredSearchTerm*", excludedIds)
            }
        }

        // Each profile becomes the view model's profile cell.
        val liveData = factory.map { viewModel.buildProfileItem(it) }
            .toLiveData(viewModel.getPagingConfig())
        // emitSource drops any source emitted earlier in this scope, so observers get only this
        // query's pages.
        scope.emitSource(liveData)
    }
}
