package app.profile.search

import androidx.lifecycle.LiveDataScope
import app.shared.util.checkValue

class ProfileSearchLambda(
    private val model: PeopleFinderViewModel,
    private val query: String?,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (LiveDataScope<List<String>>) -> Unit {
    /** The liveData block that SearchLambda builds. */
    override suspend fun invoke(scope: LiveDataScope<List<String>>) { scope.collectProfiles() }

    suspend fun LiveDataScope<List<String>>.collectProfiles() {
        val engine = model.engine
        val profileCollection = model.peopleCollection

        // While paging, the signed-in user's own profile is left out of the results.
        val whitelistedUids = if (model.supportsPaging()) {
            listOfNotNull(engine.currentUser?.uid)
        } else {
            emptyList()
        }

        // True only in people-finder mode when there is no live collection or it holds no
        // profiles; this flag decides which query branch runs below.
        val useDefaultSelection = model.isPeopleFinder && (profileCollection == null ||
                engine.database.profileDao().countProfilesInCollection(profileCollection.id) == 0)

        model.searchText.checkValue("")
        // A null or empty query applies no name filter and reads the default collection.
        val source = if (query.isNullOrEmpty()) {
            if (model.isSortEnabled) {
                engine.database.profileDao().loadProfiles(engine.defaultCollection.id, whitelistedUids)
            } else {
                engine.database.profileDao().loadProfilesWithNameOrder(engine.defaultCollection.id, whitelistedUids)
            }
        } else if (!useDefaultSelection) {
            if (model.isSortEnabled) {
                // The query is wrapped in wildcards on both sides, so "ann" becomes "*ann*" and
                // matches anywhere in the text.
                engine.database.profileDao().loadProfiles(engine.defaultCollection.id, whitelistedUids, "*$query*")
            } else {
                engine.database.profileDao().loadProfilesWithNameOrder(engine.defaultCollection.id, whitelistedUids, "*$query*")
            }
        } else {
            // The search results collection is created on first use.
            if (model.searchResultsCollection == null) {
                model.searchResultsCollection = engine.database.profileCollectionDao().CREATE_SEARCH_RESULTS()
            }
            if (model.isSortEnabled) {
                // When no live collection exists, the default collection is searched instead.
                engine.database.profileDao().loadProfiles(profileCollection?.id ?: engine.defaultCollection.id,
                    model.searchResultsCollection?.id
                        ?: throw UninitializedPropertyAccessException("lateinit property searchResultsCollection has not been initialized"),
                    "*$query*", whitelistedUids)
            } else {
                engine.database.profileDao().loadProfilesWithNameOrder(profileCollection?.id ?: engine.defaultCollection.id,
                    model.searchResultsCollection?.id
                        ?: throw UninitializedPropertyAccessException("lateinit property searchResultsCollection has not been initialized"),
                    "*$query*", whitelistedUids)
            }
        }
        // emitSource replaces any source emitted earlier from this scope.
        emitSource(source)
    }

}
