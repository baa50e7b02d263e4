package app.transaction

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.concurrent.Executors

/**
 * The settings of a Room database that is about to be opened; build() hands them to Room.
 */
class DatabaseBuilder<T : RoomDatabase>(
    private val context: Context,
    private val klass: Class<T>,
    private val name: String?
) {
    @JvmField
    var openHelperFactory: SupportSQLiteOpenHelper.Factory? = null

    @JvmField
    var allowMainThreadQueries: Boolean = false

    @JvmField
    var multiInstance: Boolean = false

    fun build(): T {
        val builder = Room.databaseBuilder(context, klass, name)
        openHelperFactory?.let { builder.openHelperFactory(it) }
        if (allowMainThreadQueries) builder.allowMainThreadQueries()
        if (multiInstance) builder.enableMultiInstanceInvalidation()
        // Room's queries run on a pool of their own: the paged lists load on the shared IO pool of
        // four threads, and their loads wait in runBlocking for Room's queries (a config rule's
        // channel tags as each cell's style resolves, the magazine's ranges), so with Room on
        // that same pool four waiting loads left no thread for the queries they waited for.
        builder.setQueryExecutor(Executors.newCachedThreadPool())
        return builder.build()
    }
}
