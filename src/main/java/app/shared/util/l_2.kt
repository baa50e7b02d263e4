package app.shared.util

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Room's withTransaction under the shrunk name that the code calls: runs [block], a suspending
 * database action handed over as its function object (it takes the continuation), in one
 * transaction and gives its result.
 */
object l_2 {
    @JvmStatic
    suspend fun L(db: RoomDatabase, block: Function1<Any?, Any?>): Any? =
        db.withTransaction { suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(it) } }
}
