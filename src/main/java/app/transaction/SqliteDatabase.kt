package app.transaction

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.concurrent.Callable

/**
 * The app's Room database base, under the name the code uses: Room's RoomDatabase does the work.
 */
abstract class SqliteDatabase : RoomDatabase() {
    /** Called once the schema exists in a new file: the registered callbacks learn of it. */
    fun onSchemaCreated(db: SupportSQLiteDatabase) {
        mCallbacks?.forEach { it.onCreate(db) }
    }

    /** Called on each open: Room starts tracking table changes on db. */
    fun onSchemaOpened(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        mCallbacks?.forEach { it.onOpen(db) }
    }

    /** Runs callable in one transaction, off the caller's thread unless one is already open. */
    suspend fun <T> performTransaction(callable: Callable<T>): T = CoroutinesRoom.execute(this, true, callable)
}
