/*
 * Each call to open builds a fresh unnamed, in-memory SQLite database whose onCreate runs
 * SchemaCallback's createAllTables, so every test starts on an empty copy of the full schema. room
 * gives the adapters a RoomDatabase with an invalidation tracker. Statements are compiled on the
 * database from open, not through room.
 */
package app.article2

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import org.robolectric.RuntimeEnvironment
import storage.database.SchemaCallback

/** The tests' in-memory database: the app's whole schema as SchemaCallback creates it, and a RoomDatabase for the adapters. */
object SchemaDatabase {
    fun room(): RoomDatabase = object : RoomDatabase() {
        // The adapters in these tests never ask for a helper; statements run on the database
        // returned by open.
        override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper = throw UnsupportedOperationException()
        override fun createInvalidationTracker() = InvalidationTracker(this)
        override fun clearAllTables() {}
    }

    fun open(): SupportSQLiteDatabase {
        val schema = SchemaCallback(null)
        // Version 1 with an empty onUpgrade: the database is only ever created, never upgraded.
        val callback = object : SupportSQLiteOpenHelper.Callback(1) {
            override fun onCreate(db: SupportSQLiteDatabase) = schema.createAllTables(db)
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
        val config = SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
            .name(null).callback(callback).build()
        return FrameworkSQLiteOpenHelperFactory().create(config).writableDatabase
    }
}
