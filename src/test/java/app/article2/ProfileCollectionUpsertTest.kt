package app.article2

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.converter.ProfileCollectionType
import com.renmetix.androidcore.engine.database.entity.ProfileCollection
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import storage.database.SchemaCallback

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileCollectionUpsertTest {
    private val room = object : RoomDatabase() {
        override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper = throw UnsupportedOperationException()
        override fun createInvalidationTracker() = InvalidationTracker(this)
        override fun clearAllTables() {}
    }

    private fun open(): SupportSQLiteDatabase {
        val schema = SchemaCallback(null)
        val callback = object : SupportSQLiteOpenHelper.Callback(1) {
            override fun onCreate(db: SupportSQLiteDatabase) = schema.createAllTables(db)
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
        val config = SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
            .name(null).callback(callback).build()
        return FrameworkSQLiteOpenHelperFactory().create(config).writableDatabase
    }

    @Test
    fun aCollectionIsAddedUnderANewIdAndItsUpdateRewritesThatRow() {
        val db = open()
        val insert = ChannelDeleter(room, 10)
        val inserted = db.compileStatement(insert.createQuery())
        insert.bind(inserted, ProfileCollection(type = ProfileCollectionType.MAIN))
        val id = inserted.executeInsert()
        val update = AgendaFragment2(room, 15)
        val updated = db.compileStatement(update.createQuery())
        update.bind(updated, ProfileCollection(id, ProfileCollectionType.MAIN, 42L, "h"))
        assertEquals(1, updated.executeUpdateDelete())
        db.query("SELECT id, lastUpdated, profilesHash FROM ProfileCollection").use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals(id, it.getLong(0))
            assertEquals(42L, it.getLong(1))
            assertEquals("h", it.getString(2))
        }
        db.close()
    }
}
