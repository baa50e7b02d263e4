package app.statement

import android.os.CancellationSignal
import app.transaction.SqlQuery

/**
 * Binds one argument of a DAO query and gives the cancellation signal that the query then runs
 * with, as Room's generated DAO code does right after binding its last argument.
 */
object QueryBinder {
    @JvmStatic
    fun bindLong(query: SqlQuery, index: Int, value: Long): CancellationSignal {
        query.bindLong(index, value)
        return CancellationSignal()
    }

    @JvmStatic
    fun bindString(query: SqlQuery, index: Int, value: String?): CancellationSignal {
        if (value == null) query.bindNull(index) else query.bindString(index, value)
        return CancellationSignal()
    }
}
