package app.transaction

import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import java.util.TreeMap

/**
 * A pooled SQL query with its bound arguments, under the name the code uses: it hands on to Room's
 * RoomSQLiteQuery, and release() returns that query to Room's pool.
 */
class SqlQuery private constructor(private val query: RoomSQLiteQuery) :
    SupportSQLiteQuery by query, SupportSQLiteProgram by query {

    fun release() = query.release()

    companion object {
        /** Room's pool of released queries, keyed by capacity. */
        @JvmField
        val queryPool: TreeMap<Int, RoomSQLiteQuery> = RoomSQLiteQuery.queryPool

        @JvmField
        val queryCache: TreeMap<Int, RoomSQLiteQuery> = queryPool

        @JvmStatic
        fun acquire(sql: String, argumentCount: Int): SqlQuery =
            SqlQuery(RoomSQLiteQuery.acquire(sql, argumentCount))
    }
}
