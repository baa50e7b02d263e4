package datasource

import androidx.paging.DataSource
import androidx.paging.PositionalDataSource
import app.gallery.ContentItem
import app.magazine.PositionedDataSource
import app.magazine.PositionedValue
import insert.InsertBase

/**
 * Makes a [PositionedDataSource] over each data source of the delegate factory, so every page the
 * list loads has the supplied inserts placed into it at their positions; the count function gives
 * the delegate's total.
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
            { positionedItems() },
            countFunction as Function1<Any?, Any?>,
        ) as DataSource<Int, Any>

    /**
     * The supplier gives each positioned insert with its item, in order; each becomes the item at
     * the insert's index.
     */
    private fun positionedItems(): List<PositionedValue> =
        (itemsSupplier() as Map<*, *>).map { (insert, item) ->
            PositionedValue((insert as InsertBase).index!!, item as ContentItem)
        }
}
