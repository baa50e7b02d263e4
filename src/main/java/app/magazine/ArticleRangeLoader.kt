package app.magazine

import androidx.paging.PositionalDataSource

/**
 * Initial load of a [PositionedDataSource]: the counted articles plus the supplied items make up
 * the total, and the resulting range is loaded through the data source.
 */
internal class ArticleRangeLoader(
    private val positionedDataSource: PositionedDataSource,
    private val range: PositionalDataSource.LoadInitialParams,
    private val callback: T4.q_2,
) {
    suspend operator fun invoke() {
        val totalCount = positionedDataSource.countFunction()
        // The total is the counted articles plus the supplied items, e.g. 30 counted + 2 supplied
        // = 32.
        val loadedSoFar = totalCount + positionedDataSource.itemsSupplier().size
        val startPosition = PositionalDataSource.computeInitialLoadPosition(range, loadedSoFar)
        // Clamps the load to the end of the list. For example, start 28 of 32 with 20 requested
        // loads 4.
        val loadSize = minOf(loadedSoFar - startPosition, range.requestedLoadSize)
        positionedDataSource.loadRange(
            PositionalDataSource.LoadRangeParams(startPosition, loadSize),
            H2.C_2(callback, startPosition)
        )
    }
}
