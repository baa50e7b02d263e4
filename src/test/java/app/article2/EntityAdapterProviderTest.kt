/*
 * Checks several table writes of EntityAdapterProvider, chosen by its number, against the
 * in-memory schema database. Search results (12) are replaced by url and engine together, so each
 * engine keeps one row with the latest values, nulls included. A latest comment (8) is kept per
 * article and is replaced only by a newer one. Channel sources (17) keep one row per channel,
 * category and source, with the latest sort. Collection memberships (18) are removed per
 * collection and profile pair through CollectionDao with 23.
 */
package app.article2

import androidx.sqlite.db.SupportSQLiteDatabase
import app.channel.model.ChannelSource
import app.channel.model.CollectionProfiles
import app.converter.SearchResult
import com.renmetix.androidcore.engine.database.entity.LatestComment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EntityAdapterProviderTest {
    private val room = SchemaDatabase.room()

    /**
     * Compiles a fresh statement for each entity, binds the entity into it and inserts.
     */
    private fun insert(db: SupportSQLiteDatabase, kind: Int, entity: Any) {
        val adapter = EntityAdapterProvider(room, kind)
        val statement = db.compileStatement(adapter.createQuery())
        adapter.bind(statement, entity)
        statement.executeInsert()
    }

    @Test
    fun searchResultsAreStoredAsEntityMapperReadsThemAndReplacedByUrlAndEngine() {
        val db = SchemaDatabase.open()
        insert(db, 12, SearchResult("h1", "web", "https://a", "T", null, listOf("Ann", "Bo"), Date(1000), null, null, null, 20))
        insert(db, 12, SearchResult("h1", "web", "https://a", "T2", null, null, null, null, null, null, 21))
        // Same url but another engine, so this adds a row instead of replacing one.
        insert(db, 12, SearchResult("h1", "news", "https://a", "T", null, listOf("Ann"), Date(5), null, null, null, 0))
        db.query("SELECT title, authors, created, sort FROM SearchResult WHERE engine='web'").use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("T2", it.getString(0))
            // The replacing result had no authors and no date, so both columns are now null rather
            // than keeping the old values.
            assertEquals(true, it.isNull(1) && it.isNull(2))
            assertEquals(21, it.getInt(3))
        }
        db.query("SELECT authors, created FROM SearchResult WHERE engine='news'").use {
            it.moveToFirst()
            assertEquals("Ann", it.getString(0))
            // The date is stored as its milliseconds, here 5.
            assertEquals(5L, it.getLong(1))
        }
        db.close()
    }

    @Test
    fun anArticleKeepsOnlyItsNewestLatestComment() {
        val db = SchemaDatabase.open()
        insert(db, 8, LatestComment(1, 7, 3, "news", "u1", "first", "Ann", Date(1000)))
        // The date 2000 is newer than 1000, so this replaces the article's row, null uid included.
        insert(db, 8, LatestComment(2, 7, 3, "news", null, "second", "Bo", Date(2000)))
        // An older comment written later (the service lists the newest first) does not replace it.
        insert(db, 8, LatestComment(0, 7, 3, "news", "u1", "oldest", "Ann", Date(500)))
        db.query("SELECT id, uid, author, cdate FROM LatestComment").use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals(2L, it.getLong(0))
            assertEquals(true, it.isNull(1))
            assertEquals("Bo", it.getString(2))
            assertEquals(2000L, it.getLong(3))
        }
        db.close()
    }

    @Test
    fun aSourceIsLinkedOnceToAChannelWithItsLatestSort() {
        val db = SchemaDatabase.open()
        insert(db, 17, ChannelSource(3, 9, 2, "news"))
        // Same channel, category and source as before: the row is replaced, and sort 5 overwrites
        // 2.
        insert(db, 17, ChannelSource(3, 9, 5, "news"))
        db.query("SELECT channelId, channelCategory, sourceId, sort FROM ChannelSource").use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals(3L, it.getLong(0))
            assertEquals("news", it.getString(1))
            assertEquals(9L, it.getLong(2))
            assertEquals(5, it.getInt(3))
        }
        db.close()
    }

    @Test
    fun removingAMembershipLeavesTheCollectionsOtherProfiles() {
        val db = SchemaDatabase.open()
        insert(db, 18, CollectionProfiles("p1", 4))
        insert(db, 18, CollectionProfiles("p2", 4))
        insert(db, 18, CollectionProfiles("p1", 5))
        val remover = CollectionDao(room, 23)
        val statement = db.compileStatement(remover.createQuery())
        remover.bind(statement, CollectionProfiles("p1", 4))
        // Exactly one row matches both profile p1 and collection 4.
        assertEquals(1, statement.executeUpdateDelete())
        db.query("SELECT collectionId, profileId FROM CollectionProfiles ORDER BY collectionId").use {
            assertEquals(2, it.count)
            it.moveToFirst()
            assertEquals("p2", it.getString(1))
            it.moveToNext()
            assertEquals(5L, it.getLong(0))
        }
        db.close()
    }
}
