package app.media3

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/**
 * Room's CoroutinesRoom under the shrunk name that the code calls: runs a DAO callable on Room's
 * executors from a coroutine.
 */
object l0_2 {

    /** A write: the callable runs inside a transaction. */
    @JvmStatic
    suspend fun <R> l(db: RoomDatabase, callable: Callable<R>): R =
        CoroutinesRoom.execute(db, true, callable)

    /** A read that the signal can cancel. */
    @JvmStatic
    suspend fun <R> m(db: RoomDatabase, inTransaction: Boolean, signal: CancellationSignal?, callable: Callable<R>): R =
        CoroutinesRoom.execute(db, inTransaction, signal, callable)
}
