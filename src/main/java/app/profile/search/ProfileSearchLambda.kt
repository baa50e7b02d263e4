/*
 * Provides the body of a liveData builder, which picks a paged profile query from the view model's
 * state and the search text, then emits it as paged LiveData of profile cells. Empty queries list
 * the whole collection, and non-empty ones run a wildcard search. In people-finder mode, when the
 * people collection is absent or holds zero profiles, non-empty queries instead run an
 * autocomplete query that also takes the search results collection. The sort flag chooses
 * first-name or last-name ordering in every branch.
 */
package app.profile.search

import androidx.lifecycle.LiveDataScope
import androidx.paging.PagedList
import androidx.paging.toLiveData
import app.grid.cell.ProfileCell
import app.shared.util.checkValue
import app.article2.queryProfilesForAutoCompleteInCollectionsSortOnFirstName
import app.article2.queryProfilesForAutoCompleteInCollectionsSortOnLastName

class ProfileSearchLambda(
    private val model: PeopleFinderViewModel,
    private val query: String?,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (LiveDataScope<PagedList<ProfileCell>>) -> Unit {
    /** The liveData block that SearchLambda builds. */
    override suspend fun invoke(scope: LiveDataScope<PagedList<ProfileCell>>) { scope.collectProfiles() }

    suspend fun LiveDataScope<PagedList<ProfileCell>>.collectProfiles() {
        val engine = model.context
        val profileCollection = model.peopleCollection

        // While paging, the signed-in user's own profile is left out of the results.
        val whitelistedUids = if (model.supportsPaging()) {
            // With no signed-in profile, listOfNotNull yields an empty list.
            listOfNotNull(engine.userProfile?.uid)
        } else {
            emptyList()
        }

        // This is true only in people-finder mode with no people collection or an empty one, and
        // it affects only non-empty queries. The count query runs even when the query is empty.
        val useDefaultSelection = model.isPeopleFinder() && (profileCollection == null ||
                engine.database.profileDao().countProfilesInCollection(profileCollection.id) == 0)

        model.searchText.checkValue("")
        val source = if (query.isNullOrEmpty()) {
            if (model.isSortEnabled) {
                engine.database.profileDao().queryProfilesByFirstName(engine.collection.id, whitelistedUids)
            } else {
                engine.database.profileDao().queryProfilesByLastName(engine.collection.id, whitelistedUids)
            }
        } else if (!useDefaultSelection) {
            if (model.isSortEnabled) {
                // The text is wrapped in asterisks, so "ann" is searched as "*ann*".
                engine.database.profileDao().searchProfilesByFirstName(engine.collection.id, "*$query*", whitelistedUids)
            } else {
                engine.database.profileDao().searchProfilesByLastName(engine.collection.id, "*$query*", whitelistedUids)
            }
        } else {
            // The search results collection is created on first use.
            if (model.searchResultsCollection == null) {
                // The result is stored on the model, so later invocations reuse it instead of
                // querying again.
                model.searchResultsCollection = engine.database.profileCollectionDao().getSearchResultsCollection()
            }
            if (model.isSortEnabled) {
                // If the lookup returned no collection, this throws rather than passing a null id.
                // The people collection's id is used when present, otherwise the engine
                // collection's id.
                engine.database.profileDao().queryProfilesForAutoCompleteInCollectionsSortOnFirstName(
                    model.searchResultsCollection?.id
                        ?: throw UninitializedPropertyAccessException("lateinit property searchResultsCollection has not been initialized"),
                    profileCollection?.id ?: engine.collection.id, "*$query*", whitelistedUids)
            } else {
                engine.database.profileDao().queryProfilesForAutoCompleteInCollectionsSortOnLastName(
                    model.searchResultsCollection?.id
                        ?: throw UninitializedPropertyAccessException("lateinit property searchResultsCollection has not been initialized"),
                    profileCollection?.id ?: engine.collection.id, "*$query*", whitelistedUids)
            }
        }
        // Each row is mapped through buildProfileItem and paged with the model's config.
        // emitSource replaces any source this scope emitted before.
        emitSource(source.map { model.buildProfileItem(it) }.toLiveData(model.getPagingConfig()))
    }

}
