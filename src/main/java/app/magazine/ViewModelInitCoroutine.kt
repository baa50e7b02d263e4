package app.magazine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ViewModelInitCoroutine(
    private val viewModel: ArticleListViewModel,
) {
    /**
     * Runs the initial state load on the IO dispatcher, off the calling thread.
     */
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            loadInitialState(viewModel)
        }
    }
}

/**
 * The channel's load under the name the re-init calls it by: ProfileCollectionLoader fetches the
 * (filtered) channel and refreshes the profiles still pending.
 */
private suspend fun kotlinx.coroutines.CoroutineScope.loadInitialState(viewModel: ArticleListViewModel) =
    ProfileCollectionLoader(viewModel)(this)
