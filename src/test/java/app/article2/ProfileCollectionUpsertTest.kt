/*
 * Inserts a ProfileCollection of type MAIN through ChannelDeleter with 10 and takes the row id the
 * database assigns. It then updates that row through AgendaFragment2 with 15, using the same id
 * and new lastUpdated and profilesHash values. The single resulting row keeps that id and carries
 * the new values.
 */
package app.article2

import app.converter.ProfileCollectionType
import com.renmetix.androidcore.engine.database.entity.ProfileCollection
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileCollectionUpsertTest {
    private val room = SchemaDatabase.room()

    @Test
    fun aCollectionIsAddedUnderANewIdAndItsUpdateRewritesThatRow() {
        val db = SchemaDatabase.open()
        val insert = ChannelDeleter(room, 10)
        val inserted = db.compileStatement(insert.createQuery())
        insert.bind(inserted, ProfileCollection(type = ProfileCollectionType.MAIN))
        // executeInsert returns the new row id, which keys the update below.
        val id = inserted.executeInsert()
        val update = AgendaFragment2(room, 15)
        val updated = db.compileStatement(update.createQuery())
        update.bind(updated, ProfileCollection(id, ProfileCollectionType.MAIN, 42L, "h"))
        // Exactly one row is affected, the one inserted above.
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
