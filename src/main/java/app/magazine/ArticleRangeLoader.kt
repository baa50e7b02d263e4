package app.magazine

import androidx.paging.PositionalDataSource
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Initial load of a [PositionedDataSource]: the counted articles plus the supplied items make up
 * the total, and the resulting range is loaded through the data source.
 */
internal class ArticleRangeLoader(
    private val positionedDataSource: PositionedDataSource,
    private val range: PositionalDataSource.LoadInitialParams,
    private val callback: PositionalDataSource.LoadInitialCallback<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val totalCount = (positionedDataSource.countFunction as suspend () -> Int)()
        // The total is the counted articles plus the supplied items, e.g. 30 counted + 2 supplied
        // = 32.
        val loadedSoFar = totalCount + (positionedDataSource.itemsSupplier() as List<*>).size
        val startPosition = PositionalDataSource.computeInitialLoadPosition(range, loadedSoFar)
        // Clamps the load to the end of the list. For example, start 28 of 32 with 20 requested
        // loads 4.
        val loadSize = minOf(loadedSoFar - startPosition, range.requestedLoadSize)
        positionedDataSource.loadRange(
            PositionalDataSource.LoadRangeParams(startPosition, loadSize),
            // The loaded range is handed on as the initial page, starting at startPosition.
            object : PositionalDataSource.LoadRangeCallback<Any?>() {
                override fun onResult(data: List<Any?>) = callback.onResult(data, startPosition)
            }
        )
    }
}
