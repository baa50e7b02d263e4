package app.shared.util

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Room's withTransaction for a suspending database action that the code hands over as a function
 * object (it takes the continuation, under its shrunk name rb.d_2): runs [block] in one
 * transaction and gives its result. Kept while the block's types are the shrunk ones.
 */
object RoomTransactions {
    @JvmStatic
    suspend fun withTransaction(db: RoomDatabase, block: Function1<Any?, Any?>): Any? =
        db.withTransaction { suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(rb.d_2.of(it)) } }
}
