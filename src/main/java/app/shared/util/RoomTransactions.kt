package app.shared.util

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Room's withTransaction for a suspending database action that the code hands over as a function
 * object (it takes the continuation): runs [block] in one transaction and gives its result.
 */
object RoomTransactions {
    @JvmStatic
    suspend fun withTransaction(db: RoomDatabase, block: Function1<Any?, Any?>): Any? =
        db.withTransaction { suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(it) } }
}
