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
