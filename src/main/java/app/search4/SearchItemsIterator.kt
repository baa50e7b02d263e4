package app.search4

import kotlinx.coroutines.CoroutineScope
import app.search2.SearchEngineContext

class SearchItemsIterator(
    private val viewModel: SearchViewModel
) : suspend (CoroutineScope) -> Unit {
    /** As SearchViewModel launches it, with a continuation that is not used. */
    constructor(viewModel: SearchViewModel, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    // Iterate through engines, delete all the results
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Engines are cleared in order. An exception from deleteResults stops the loop and
        // propagates to the caller.
        val it: Iterator<SearchEngineContext> = viewModel.engines.iterator()
        while (it.hasNext()) it.next().deleteResults()
    }
}
