package datasource

import androidx.paging.DataSource
import androidx.paging.PositionalDataSource
import app.magazine.PositionedDataSource

/**
 * Makes a [PositionedDataSource] over each data source of the delegate factory, so every page the
 * list loads has the supplied positioned items placed into it; the count function gives the
 * delegate's total.
 */
class PositionedDataSourceFactory(
    private val delegate: DataSource.Factory<Int, *>,
    private val countFunction: suspend () -> Int,
    private val itemsSupplier: () -> Any?,
) : DataSource.Factory<Int, Any>() {
    @Suppress("UNCHECKED_CAST")
    override fun create(): DataSource<Int, Any> =
        PositionedDataSource(
            delegate.create() as PositionalDataSource<*>,
            itemsSupplier,
            countFunction as Function1<Any?, Any?>,
        ) as DataSource<Int, Any>
}
