package storage.database

import app.article2.SchemaDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SchemaCallbackTest {
    @Test
    fun profileSearchFollowsProfileRowsThroughTheFtsTable() {
        val db = SchemaDatabase.open()
        db.execSQL("INSERT INTO Profile (uid, ruid, fullName) VALUES ('u1', 'r1', 'Ann Lee')")
        db.execSQL("INSERT INTO CollectionProfiles (collectionId, profileId) VALUES (7, 'u1')")
        val search = "SELECT profile.uid FROM profile INNER JOIN profileFts ON profile.uid=profileFts.uid " +
            "INNER JOIN collectionProfiles ON profileFts.uid=collectionProfiles.profileId " +
            "WHERE collectionProfiles.collectionId=7 AND profileFts.fullName MATCH ?"
        fun count(term: String) = db.query(search, arrayOf(term)).use { it.count }
        assertEquals(1, count("ann*"))
        db.execSQL("UPDATE Profile SET fullName='Bo Berg' WHERE uid='u1'")
        assertEquals(0, count("ann*"))
        assertEquals(1, count("berg"))
        db.execSQL("DELETE FROM Profile WHERE uid='u1'")
        assertEquals(0, count("berg"))
        db.close()
    }

    @Test
    fun aDeletedChannelTakesItsArticlesAndTagsButAReplacedOneKeepsThem() {
        val db = SchemaDatabase.open()
        val channel = "INSERT OR REPLACE INTO Channel (id, category, root, sort, user_sort) VALUES (1, ?, 0, 0, 0)"
        for (category in listOf("search_channel", "platform_channel")) {
            db.execSQL(channel, arrayOf(category))
            db.execSQL("INSERT INTO Article (id, channelId, channelCategory, cdate, mdate, liked, coverMedia, sourceId) VALUES (5, 1, ?, 0, 0, 0, 0, 1)", arrayOf(category))
            db.execSQL("INSERT INTO Tag (articleId, channelId, channelCategory, tag) VALUES (5, 1, ?, 'x')", arrayOf(category))
        }
        fun count(table: String) = db.query("SELECT * FROM $table").use { it.count }
        db.execSQL(channel, arrayOf("search_channel"))
        assertEquals(2, count("Article"))
        db.execSQL("DELETE FROM Channel WHERE id = 1 AND category = 'search_channel'")
        assertEquals(1, count("Article"))
        assertEquals(1, count("Tag"))
        db.query("SELECT channelCategory FROM Article").use { it.moveToFirst(); assertEquals("platform_channel", it.getString(0)) }
        db.close()
    }
}
