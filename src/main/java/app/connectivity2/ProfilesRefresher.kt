/*
 * Loads the first page of users who liked the current article, for a positional paging source, and
 * reports progress through pending and connected. The fetched list drops the current user by uid.
 * When the article is liked, the current user is put back at index 0 as a BasicProfile. Afterwards
 * pending is false for a liked result, is true for an empty unliked result or any failure, and
 * connected is cleared.
 */
package app.connectivity2

import com.renmetix.androidcore.engine.database.models.BasicProfile
import kotlinx.coroutines.CoroutineScope
import livedata.updateValue
import androidx.paging.PositionalDataSource
import kotlin.coroutines.Continuation

class ProfilesRefresher(
    private val viewModel: ConnectivityReceiver,
    private val pageRequest: PositionalDataSource.LoadInitialParams,
    private val listSink: PositionalDataSource.LoadInitialCallback<BasicProfile>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    /** The block that ConnectivityReceiver.loadInitial launches. */
    override suspend fun invoke(scope: CoroutineScope) { scope.invoke() }

    @JvmName("invokeInScope")
    suspend operator fun CoroutineScope.invoke() {
        try {
            // A null or true pending value counts as still pending, so connected is raised on the
            // first load and again after empty or failed loads.
            if (viewModel.pending.value != false) viewModel.connected.updateValue(true)
            viewModel.loader.fetchLikeProfiles(
                viewModel.articleState.articleDetail.article,
                pageRequest.requestedLoadSize
            ).let { profiles ->
                // The current user is only left out when a user with a uid is known.
                val state = viewModel.articleState
                if (state.currentValue != null && state.currentValue?.uid != null) {
                    profiles.filter {
                        it.uid != state.currentValue?.uid
                    }
                } else {
                    profiles
                }
            }.let { profiles ->
                if (viewModel.articleState.likedLiveData().value == true) {
                    // These !! assume a current user with a uid whenever the article is liked; if
                    // either is null, the catch below clears the list.
                    val currentUser = viewModel.articleState.currentValue!!
                    // With three other likers and a liked article, the callback gets four items
                    // with the current user first and a total count of 4.
                    val result = profiles.toMutableList()
                    result.add(
                        0,
                        BasicProfile(
                            uid = currentUser.uid!!,
                            fullName = currentUser.fullName,
                            lastName = currentUser.lastName,
                            jobTitle = currentUser.jobTitle,
                            picture = currentUser.profileImageUrl
                        )
                    )
                    viewModel.pending.updateValue(false)
                    // A total count equal to the list size tells the paging source that there are
                    // no items past this list.
                    listSink.onResult(result, 0, result.size)
                } else {
                    // pending becomes true when nobody other than the current user has liked the
                    // article.
                    viewModel.pending.updateValue(profiles.isEmpty())
                    listSink.onResult(profiles, 0, profiles.size)
                }
            }
        } catch (_: Throwable) {
            listSink.onResult(emptyList(), 0, 0)
            viewModel.pending.updateValue(true)
        } finally {
            // connected is cleared whether the load succeeds or fails.
            viewModel.connected.updateValue(false)
        }
    }
}
