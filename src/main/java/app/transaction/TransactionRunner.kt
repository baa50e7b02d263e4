/*
 * Runs a block in a database transaction and tracks nesting depth in the context's TagStore; the
 * transaction is marked successful only when the block returns normally.
 */
package app.transaction

import kotlinx.coroutines.CoroutineScope

internal suspend fun <R> CoroutineScope.runTransaction(database: SqliteDatabase, block: suspend () -> R): R {
    // A context without TagStore throws here.
    val element = coroutineContext[TagStore]!!
    element.transactionDepth.incrementAndGet()
    try {
        database.beginTransaction()
        try {
            val result = block.invoke()
            database.setTransactionSuccessful()
            return result
        } finally {
            database.endTransaction()
        }
    } finally {
        val newValue = element.transactionDepth.decrementAndGet()
        if (newValue < 0) {
            throw IllegalStateException("Transaction was never started or was already released.")
        }
    }
}
