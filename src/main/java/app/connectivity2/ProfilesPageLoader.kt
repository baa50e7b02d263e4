/*
 * Loads a later page of users who liked the current article, for a positional paging source. It
 * fetches the first start plus loadSize profiles, keeps those from the start position onward,
 * drops the current user by uid, and passes the rest to the range callback. An empty fetch, a
 * start past the fetched list, or a thrown error delivers an empty list instead.
 */
package app.connectivity2

import com.renmetix.androidcore.engine.database.models.BasicProfile
import kotlinx.coroutines.CoroutineScope
import androidx.paging.PositionalDataSource
import kotlin.coroutines.Continuation

class ProfilesPageLoader(
    private val viewModel: ConnectivityReceiver,
    private val pageRange: PositionalDataSource.LoadRangeParams,
    private val listSink: PositionalDataSource.LoadRangeCallback<BasicProfile>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    /** The block that ConnectivityReceiver.loadRange launches. */
    override suspend fun invoke(scope: CoroutineScope) { scope.invoke() }

    @JvmName("invokeInScope")
    suspend operator fun CoroutineScope.invoke() {
        val empty: List<BasicProfile> = emptyList()
        val start = pageRange.startPosition
        try {
            // The request covers everything up to the end of this page, not just the page, so the
            // result begins at index 0 and must be sliced.
            viewModel.loader.fetchLikeProfiles(
                viewModel.articleState.articleDetail.article,
                pageRange.loadSize + start
            ).let { list ->
                if (list.isEmpty() || start >= list.size) {
                    listSink.onResult(empty)
                    return@let
                }
                // The end bound is the list size: with 30 items and start 20,
                // indexes 20 to 29 are sent.
                list.subList(
                    start,
                    list.size
                ).filter {
                    // Filtering after slicing means a page that held the current user delivers one
                    // item fewer than loadSize.
                    it.uid != viewModel.articleState.currentValue?.uid
                }.let {
                    listSink.onResult(it)
                }
            }
        } catch (_: Throwable) {
            // Errors from the fetch are not propagated; the page is reported as empty.
            listSink.onResult(empty)
        }
    }
}
